/*
 * Serves the PRKH texts by id string. The ids that NLSMessage asks for, such as "1001", "1006",
 * "1008", "1010" and "1014", are all keys here, and their {n} placeholders line up with the
 * arguments it passes; for 1014 that is the current user, the owner and the Oracle home, in that
 * order. Texts that end in ": ", such as 1004, 1005 and 1006, leave room for the caller to append
 * node names, and NodeNotFoundException joins those with single spaces after the 1006 text, giving
 * for example "... not configured: n9 n3".
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

/**
 * Base (English) resource bundle for the PrkhMsg messages, used for every locale that has no
 * translation of its own. It holds the same keys as the translations; each row maps a message ID
 * string to its message text, "*Cause:" text and "*Action:" text.
 */
public class PrkhMsg extends ListResourceBundle implements PrkhMsgID {

    /**
     * Rows may be in any order, since ListResourceBundle copies them into a map keyed by the first
     * element. Keys must be distinct: a repeated key quietly replaces the earlier row, and a null
     * key or value makes the first lookup throw NullPointerException. Each value is a String[]
     * rather than a String, so ResourceBundle.getString on these keys throws ClassCastException; a
     * reader uses getObject or getStringArray and takes index 0 for the text, 1 for the cause and
     * 2 for the action. The comma after the last row is legal in a Java array initialiser.
     */
    private static final Object[][] contents = {

        {"1000", new String [] {"Unable to load the SRVM HAS shared library", "*Cause:", "*Action:"}},

        {"1001", new String [] {"Internal HASContext error", "*Cause:", "*Action:"}},

        {"1002", new String [] {"Internal HASContext error: JNI native call failed", "*Cause:", "*Action:"}},

        {"1003", new String [] {"Failed to allocate memory in the native layer: ", "*Cause:", "*Action:"}},

        {"1004", new String [] {"Remote join of cluster alias {0} failed for nodes: ", "*Cause:", "*Action:"}},

        {"1005", new String [] {"Remote leave of cluster alias {0} failed for nodes: ", "*Cause:", "*Action:"}},

        {"1006", new String [] {"The following nodes are either not active or not configured: ", "*Cause:", "*Action:"}},

        {"1007", new String [] {"Exception caused by: ", "*Cause:", "*Action:"}},

        {"1008", new String [] {"Internal HASContext error: argument {0} must be set.", "*Cause:", "*Action:"}},

        {"1009", new String [] {"CRS HOME must be defined in the environment or in the Oracle Cluster Registry", "*Cause:", "*Action:"}},

        {"1010", new String [] {"Unable to communicate with CRS services.", "*Cause:", "*Action:"}},

        {"1011", new String [] {"Process does not have sufficient privileges to perform the requested operation. {0}", "*Cause:", "*Action:"}},

        {"1012", new String [] {"Unable to find or resolve user {0}.", "*Cause:", "*Action:"}},

        {"1013", new String [] {"Oracle home {0} does not exist.", "*Cause:", "*Action:"}},

        {"1014", new String [] {"Current user \"{0}\" is not the Oracle owner user \"{1}\" of Oracle home \"{2}\"",
         "*Cause: The command was run as a different user than the owner user of the oracle home path.",
         "*Action: Retry the command as the user who owns the specified oracle home."}},

        {"1015", new String [] {"Failed to create a daemon process from executable {0} with arguments {1} and environments {2}, {3}", "*Cause:", "*Action:"}},

        {"1016", new String [] {"Failed to get the CSS mode",
         "*Cause: An error occurred on a Cluster Synchronization Services request.  This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise.\n" +
         "         contact Oracle Support Services."}},

        {"1050", new String [] {"The buffer is too small",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"1051", new String [] {"Cluster software error (skgxn)",
         "*Cause: An error occurred when Cluster Synchronization Services attempted to use non-Oracle vendor clusterware.  This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"1052", new String [] {"Invalid arguments",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"1053", new String [] {"Cluster Synchronization Services is not active",
         "*Cause: CSS daemon is not running or unable to authenticate with CSS daemon",
         "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."}},

        {"1054", new String [] {"Communication error",
         "*Cause: CSS daemon is not running on the local node or unable to authenticate with CSS daemon",
         "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."}},

        {"1055", new String [] {"Oracle Cluster Registry error",
         "*Cause: OCR returned an error while processing a CSS request",
         "*Action: Ensure that CRSD daemon is running e.g. with crsctl check clusterware"}},

        {"1056", new String [] {"Unexpected CSS error",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"1057", new String [] {"Failed to check for a node with node number 0.",
         "*Cause: CSS daemon is not running on local node or unable to authenticate with CSS daemon.",
         "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."}},

        {"1058", new String [] {"The node number given for the node name lookup is outside the allowed range of node numbers",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"1059", new String [] {"Failed to get the ASM mode",
         "*Cause: An error occurred on an Oracle Clusterware request. This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3002", new String [] {"A vendor cluster software error occurred in Cluster Synchronization Services",
         "*Cause: An error occurred when Cluster Synchronization Services attempted to use non-Oracle vendor clusterware.  This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3003", new String [] {"An attempt to communicate with the CSS daemon failed",
         "*Cause: CSS daemon is not running.",
         "*Action: Ensure that CSS daemon is running."}},

        {"3004", new String [] {"Operation failed for lack of memory for Cluster Synchronization Services",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3005", new String [] {"Entity {0} was not registered with CSS",
         "*Cause: The given entity (e.g. instance) was not registered with CSS.",
         "*Action: Start the entity before retrying the operation."}},

        {"3009", new String [] {"Cluster Synchronization Services tried to release a lock that was not held",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3011", new String [] {"Cluster Synchronization Services was started, but its startup has not completed",
         "*Cause: An attempt to connect to CSS failed because initialization is still in progress.",
         "*Action: None"}},

        {"3013", new String [] {"An invalid buffer argument was given to Cluster Synchronization Services",
         "*Cause: This is an internal error.",
         "*Action: Contact Oracle Support Services."}},

        {"3016", new String [] {"Invalid arguments",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3050", new String [] {"Unexpected error ({0}) returned by Cluster Synchronization Services",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3101", new String [] {"GIPC error returned by the DHCP module",
         "*Cause: A communication error occurred on a DHCP operation. This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3150", new String [] {"Unexpected error ({0}) returned by the DHCP module",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3202", new String [] {"Oracle Clusterware met an error while calling or requesting an operating system function",
         "*Cause: An error occurred in Oracle Clusterware.  This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3203", new String [] {"A required password was not given",
         "*Cause: A requested operation requires a password but none was supplied. This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3204", new String [] {"An invalid buffer argument was given to Oracle Clusterware",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3205", new String [] {"Internal error in Oracle Clusterware",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3250", new String [] {"Unexpected error ({0}) returned by Oracle Clusterware",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3301", new String [] {"Invalid arguments",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3302", new String [] {"The Oracle Clusterware database support layer returned an OCR error",
         "*Cause: This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3303", new String [] {"The Oracle Clusterware database support layer returned an OSD error",
         "*Cause: This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3304", new String [] {"Internal error returned by the Oracle Clusterware database support layer",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3306", new String [] {"Internal error returned by the Oracle Clusterware database support layer",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3307", new String [] {"Internal error returned by the Oracle Clusterware database support layer",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3340", new String [] {"The following VIP error occurred in the Oracle Clusterware database support layer",
         "*Cause: An error occurred while processing a VIP request. This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3350", new String [] {"Unexpected error returned by the Oracle Clusterware database support layer",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3401", new String [] {"An invalid buffer argument was given to an internal interface",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"3402", new String [] {"OCR error returned by an internal interface",
         "*Cause: An internal interface encountered an error in OCR processing. This message may be accompanied by others identifying the specific problem.",
         "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."}},

        {"3450", new String [] {"Unexpected error ({0}) returned by an internal interface",
         "*Cause: An internal error occurred.",
         "*Action: Contact Oracle Support Services."}},

        {"99999", new String [] {"Dummy message", "Cause", "Action"}},

    };

    /**
     * ListResourceBundle calls this lazily, on the first object lookup or key listing for a bundle
     * instance, and keeps the rows in its own map from then on, so the table is read once per
     * loaded bundle. A locale bundle that lacks a key falls back through the ResourceBundle parent
     * chain to the rows returned here, which is why this table holds every id.
     */
    @Override
    public Object[][] getContents() {
        // Many rows carry only the bare "*Cause:" and "*Action:" labels, so a reader that prints
        // cause and action for those ids shows the labels with nothing after them; the 1016 action
        // holds an embedded newline whose leading spaces indent its second line.
        return contents;
    }
}
