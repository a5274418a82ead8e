/*
 * Supplies the Korean text for a set of numbered clusterware messages as a Java
 * ListResourceBundle, which ResourceBundle's locale lookup selects when the Korean locale applies.
 * A single static table maps each code string to a three-element String array. getContents hands
 * that table to the ListResourceBundle machinery, which builds its key lookup from it on first
 * use. The class keeps no other state and needs no call order beyond what ResourceBundle itself
 * performs. Callers fetch an entry by its code and then read the array elements they need.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

/**
* Korean resource bundle for the PrkhMsg messages.
*/
public class PrkhMsg_ko extends ListResourceBundle implements
        oracle.ops.mgmt.has.resource.PrkhMsgID {

    /**
     * Each row is {code, String[]{message, cause, action}}, and index 0 is the Korean message
     * meant for users. In every row except "99999", index 1 begins with "*Cause:" and index 2 with
     * "*Action:"; many rows carry only those bare labels, while others add English explanations,
     * and the action for "1016" contains an embedded newline from two joined literals.
     * Placeholders such as {0} through {3} are stored unfilled. Whoever formats the text must
     * supply one argument per index used: four for "1015", which uses {0} to {3}, and three for
     * "1014", whose Korean wording places {0}, {2} and {1} in its own order.
     */
    private static final Object[][] contents = {

        {"1000", new String [] {"SRVM HAS 공유 라이브러리를 로드할 수 없음", "*Cause:", "*Action:"}},

        {"1001", new String [] {"HASContext 내부 오류", "*Cause:", "*Action:"}},

        {"1002", new String [] {"내부 HASContext 오류: JNI 원시 호출 실패", "*Cause:", "*Action:"}},

        {"1003", new String [] {"원시 층에 메모리 할당 실패: ", "*Cause:", "*Action:"}},

        {"1004", new String [] {"노드에 대한 클러스터 별칭 {0}의 원격 조인 실행 실패: ", "*Cause:", "*Action:"}},

        {"1005", new String [] {"노드에 대한 클러스터 별칭 {0}의 원격 종료 실행 실패: ", "*Cause:", "*Action:"}},

        {"1006", new String [] {"다음 노드가 활성화되지 않았거나 구성되지 않음: ", "*Cause:", "*Action:"}},

        {"1007", new String [] {"예외사항 발생 원인: ", "*Cause:", "*Action:"}},

        {"1008", new String [] {"내부 HASContext 오류: {0} 인수가 설정되어야 합니다.", "*Cause:", "*Action:"}},

        {"1009", new String [] {"CRS HOME은 환경 또는 Oracle Cluster Registry에서 정의해야 함", "*Cause:", "*Action:"}},

        {"1010", new String [] {"CRS 서비스와 통신할 수 없습니다.", "*Cause:", "*Action:"}},

        {"1011", new String [] {"프로세스에 요청 작업을 수행할 수 있는 권한이 부족합니다. {0}", "*Cause:", "*Action:"}},

        {"1012", new String [] {"{0} 사용자를 찾거나 분석할 수 없습니다.", "*Cause:", "*Action:"}},

        {"1013", new String [] {"Oracle 홈 {0}이(가) 존재하지 않습니다.", "*Cause:", "*Action:"}},

        {"1014", new String [] {
            "현재 사용자 \"{0}\"이(가) Oracle 홈 \"{2}\"의 Oracle 소유자 \"{1}\"이(가) 아닙니다.",
            "*Cause: The command was run as a different user than the owner user of the oracle home path.",
            "*Action: Retry the command as the user who owns the specified oracle home."}},

        {"1015", new String [] {"{1} 인수 및 {2}, {3} 환경을 사용하여 {0} 실행 파일에서 데몬 프로세스를 생성하는 작업을 실패했습니다.", "*Cause:", "*Action:"}},

        {"1016", new String [] {"CSS 모드 가져오기를 실패했습니다.", 
         "*Cause: An error occurred on a Cluster Synchronization Services request.  This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise.\n" +
         "         contact Oracle Support Services."}},

        {"1050", new String [] {"버퍼 크기가 너무 작습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"1051", new String [] {"클러스터 소프트웨어(skgxn) 오류", 
         "*Cause: An error occurred when Cluster Synchronization Services attempted to use non-Oracle vendor clusterware.  This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"1052", new String [] {"인수가 부적합합니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"1053", new String [] {"Cluster Synchronization Services가 활성화되지 않았습니다.", "*Cause: CSS daemon is not running or unable to authenticate with CSS daemon", "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."}},

        {"1054", new String [] {"통신 오류", "*Cause: CSS daemon is not running on the local node or unable to authenticate with CSS daemon", "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."}},

        {"1055", new String [] {"Oracle Cluster Registry 오류", "*Cause: OCR returned an error while processing a CSS request", "*Action: Ensure that CRSD daemon is running e.g. with crsctl check clusterware"}},

        {"1056", new String [] {"예상치 않은 CSS 오류", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"1057", new String [] {"노드 번호가 0인 노드 확인을 실패했습니다.", "*Cause: CSS daemon is not running on local node or unable to authenticate with CSS daemon.", "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."}},

        {"1058", new String [] {"노드 이름 조회에 대해 지정된 노드 번호가 허용된 노드 번호 범위를 벗어납니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"1059", new String [] {"ASM 모드 가져오기를 실패했습니다.", 
         "*Cause: An error occurred on an Oracle Clusterware request. This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3002", new String [] {"Cluster Synchronization Services에 업체 클러스터 소프트웨어 오류가 발생했습니다.", 
         "*Cause: An error occurred when Cluster Synchronization Services attempted to use non-Oracle vendor clusterware.  This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3003", new String [] {"CSS 데몬과 통신하려는 시도를 실패했습니다.", "*Cause: CSS daemon is not running.", "*Action: Ensure that CSS daemon is running."}},

        {"3004", new String [] {"Cluster Synchronization Services에 대한 메모리가 부족하여 실패했습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3005", new String [] {"{0} 엔티티가 CSS에 등록되지 않았습니다.", "*Cause: The given entity (e.g. instance) was not registered with CSS.", "*Action: Start the entity before retrying the operation."}},

        {"3009", new String [] {"Cluster Synchronization Services가 소유하지 않은 잠금을 해제하려고 시도했습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3011", new String [] {"Cluster Synchronization Services가 시작되었지만 시작이 완료되지 않았습니다.", "*Cause: An attempt to connect to CSS failed because initialization is still in progress.", "*Action: None"}},

        {"3013", new String [] {"Cluster Synchronization Services에 부적절한 버퍼 인수가 제공되었습니다.", "*Cause: This is an internal error.", "*Action: Contact Oracle Support Services."}},

        {"3016", new String [] {"인수가 부적합합니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3050", new String [] {
            "Cluster Synchronization Services에서 예상치 않은 오류({0})가 반환되었습니다.",
            "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3101", new String [] {"DHCP 모듈에서 GIPC 오류가 반환되었습니다.", 
         "*Cause: A communication error occurred on a DHCP operation. This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3150", new String [] {
            "DHCP 모듈에서 예상치 않은 오류({0})가 반환되었습니다.",
            "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3202", new String [] {"운영체제 함수 호출 또는 요청으로 인해 Oracle Clusterware에 오류가 발생했습니다.", 
         "*Cause: An error occurred in Oracle Clusterware.  This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3203", new String [] {"필수 비밀번호가 제공되지 않았습니다.", 
         "*Cause: A requested operation requires a password but none was supplied. This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3204", new String [] {"Oracle Clusterware에 부적절한 버퍼 인수가 제공되었습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3205", new String [] {"Oracle Clusterware에 내부 오류가 발생했습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3250", new String [] {
            "Oracle Clusterware에서 예상치 않은 오류({0})가 반환되었습니다.",
            "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3301", new String [] {"인수가 부적합합니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3302", new String [] {"Oracle Clusterware 데이터베이스 지원 층이 OCR 오류를 반환했습니다.", 
         "*Cause: This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3303", new String [] {"Oracle Clusterware 데이터베이스 지원 층이 OSD 오류를 반환했습니다.", 
         "*Cause: This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3304", new String [] {"Oracle Clusterware 데이터베이스 지원 층에서 내부 오류가 반환되었습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3306", new String [] {"Oracle Clusterware 데이터베이스 지원 층에서 내부 오류가 반환되었습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3307", new String [] {"Oracle Clusterware 데이터베이스 지원 층에서 내부 오류가 반환되었습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3340", new String [] {"Oracle Clusterware 데이터베이스 지원 층에서 다음과 같은 VIP 오류가 발생했습니다.", 
         "*Cause: An error occurred while processing a VIP request. This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3350", new String [] {"Oracle Clusterware 데이터베이스 지원 층에서 예상치 않은 오류가 반환되었습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3401", new String [] {"내부 인터페이스에 부적절한 버퍼 인수가 제공되었습니다.", "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"3402", new String [] {"내부 인터페이스에서 OCR 오류가 반환되었습니다.", 
         "*Cause: An internal interface encountered an error in OCR processing. This message may be accompanied by others identifying the specific problem.", 
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3450", new String [] {
            "내부 인터페이스에서 예상치 않은 오류({0})가 반환되었습니다.",
            "*Cause: An internal error occurred.", "*Action: Contact Oracle Support Services."}},

        {"99999", new String[] {"더미 메시지", "원인", "조치"}},

    };

    /**
     * ListResourceBundle calls this method when the bundle is first asked for a key and copies
     * every row into its own hash table. From then on, lookups go to that table rather than
     * walking the array, so the order of rows here does not affect which entry a code finds. A row
     * with a null key or a null value makes that loading step throw a NullPointerException. A code
     * absent from this table is looked up in the parent bundle, if ResourceBundle's loading chain
     * has linked one; otherwise the lookup ends in a MissingResourceException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself on every call, so all instances of this bundle
        // are backed by the same rows. Adding a message means adding a row to the table above with
        // a new code string and a three-element array in the same message, cause and action order.
        // Code that reads a fixed index, such as the cause at index 1, then keeps working for the
        // new entry without further changes.
        return contents;
    }
}
