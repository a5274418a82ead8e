/*
 * Supplies the Traditional Chinese (Taiwan) text for SRVM HAS error codes through the standard
 * ListResourceBundle mechanism. ResourceBundle.getBundle selects this class for a zh_TW locale and
 * calls getContents to build its key-to-value lookup. Each key is a numeric message code held as a
 * String, such as "1010". Each value is a three-element String array: the translated message
 * first, then a "*Cause:" line, then an "*Action:" line. The Cause and Action lines are left in
 * English, and some carry only the bare label. Text that is needed but has no key here is looked
 * up in the bundle's parent.
 */
package oracle.ops.mgmt.has.resource;

import java.util.ListResourceBundle;

/**
 *  SRVM HAS messages (zh_TW)
 */
public class PrkhMsg_zh_TW extends ListResourceBundle implements PrkhMsgID
{
  /**
   * Returns the single static key/value table that ListResourceBundle turns into its lookup map.
   * ListResourceBundle calls this the first time a key is requested and keeps the resulting map,
   * so changes to the table after that point are not seen. Because every value is a String[] and
   * not a String, callers must fetch entries with getStringArray or getObject; getString would
   * fail with a ClassCastException. ListResourceBundle rejects a null key or value with a
   * NullPointerException, and if a key appears twice, the later row wins. Every row here has a
   * distinct, non-null key.
   */
  public Object[][] getContents()
  {
    // The same array object is returned on every call; it is not copied. Codes are grouped by
    // range: 1000–1059 are context and CSS messages, 3002–3050 are CSS errors, 3101 and 3150 are
    // DHCP errors, and 3202–3450 are Clusterware and internal-interface errors. Several codes
    // share identical text, for example 1052, 3016 and 3301, so code lookups must use the key and
    // not the message. Markers such as {0} through {3} follow java.text.MessageFormat positional
    // syntax. For example, the 1014 text needs arguments 0, 1 and 2, in the order current user,
    // owner user and Oracle home, to fill its three slots.
    return contents;
  }

  // Start: PRKHListOfMessagesAndCodes
  private static final Object[][] contents = {
    // Internal HAS context initialization messages - 1
    { "1000",
      new String[] { "無法載入 SRVM HAS 共用程式庫",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1001",
      new String[] { "HASContext 內部錯誤",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1002",
      new String[] { "內部 HASContext 錯誤: JNI 自呼叫失敗",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1003",
      new String[] { "無法在原生層 (native layer) 配置記憶體: ",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1004",
      new String[] { "無法執行下列節點的遠端加入叢集別名 {0}: ",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1005",
      new String[] { "無法執行下列節點的遠端退出叢集別名 {0}: ",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1006",
      new String[] { "下列節點不在作用中或是尚未設定: ",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1007",
      new String[] { "異常狀況發生原因: ",
                     "*Cause:",
                     "*Action:"
                   }
    },
    // Internal HAS Context Messages - 2
    { "1008",
      new String[] { "內部 HASContext 錯誤: 必須設定引數 {0}.",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1009",
      new String[] { "必須在環境或 Oracle Cluster Registry 中定義 CRS HOME",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1010",
      new String[] { "無法與 CRS 服務通訊.",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1011",
      new String[] { "處理作業沒有執行要求之作業的權限. {0}",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1012",
      new String[] { "無法尋找或解析使用者 {0}.",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1013",
      new String[] { "Oracle 本位目錄 {0} 不存在.",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1014",
      new String[] { "目前的使用者 \"{0}\" 不是 Oracle 本位目錄 \"{2}\" 的 Oracle 擁有者使用者 \"{1}\"",
       "*Cause: The command was run as a different user than the owner user of the oracle home path.",
       "*Action: Retry the command as the user who owns the specified oracle home."
                   }
    },
    { "1015",
      new String[] { "無法從引數為 {1} 及環境為 {2}, {3} 的執行檔 {0} 建立協助程式處理作業",
                     "*Cause:",
                     "*Action:"
                   }
    },
    { "1016",
      new String[] { "無法取得 CSS 模式",
                     "*Cause: An error occurred on a Cluster Synchronization Services request.  This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise.\n         contact Oracle Support Services."
                     
                   }
    },
    // Internal HAS Context Messages - 3
    { "1050",
      new String[] { "緩衝區太小",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "1051",
      new String[] { "叢集軟體 (skgxn) 錯誤",
                     "*Cause: An error occurred when Cluster Synchronization Services attempted to use non-Oracle vendor clusterware.  This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "1052",
      new String[] { "無效的引數",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "1053",
      new String[] { "Cluster Synchronization Services 沒有作用",
        "*Cause: CSS daemon is not running or unable to authenticate with CSS daemon",
        "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."
                   }
    },
    { "1054",
      new String[] { "通訊錯誤",
        "*Cause: CSS daemon is not running on the local node or unable to authenticate with CSS daemon",
        "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."
                   }
    },
    { "1055",
      new String[] { "Oracle Cluster Registry 錯誤",
                     "*Cause: OCR returned an error while processing a CSS request",
                     "*Action: Ensure that CRSD daemon is running e.g. with crsctl check clusterware"
                   }
    },
    { "1056",
      new String[] { "非預期的 CSS 錯誤",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "1057",
      new String[] { 
        "檢查節點標號為 0 的節點失敗.",
        "*Cause: CSS daemon is not running on local node or unable to authenticate with CSS daemon.",
        "*Action: Use 'crsctl check css' to ensure that CSS daemon is running. If CSS daemon is not running, execute 'crsctl start crs' command."
      }
    },
    { "1058",
      new String[] { 
        "為節點名稱查尋指定的節點編號超出允許的節點標號範圍",
        "*Cause: An internal error occurred.",
        "*Action: Contact Oracle Support Services."
      }
    },
    { "1059",
      new String[] { 
        "無法取得 ASM 模式",
        "*Cause: An error occurred on an Oracle Clusterware request. This message may be accompanied by others identifying the specific problem.",
        "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
      }
    },
    { "3002",
      new String[] { "Cluster Synchronization Services 發生廠商叢集軟體錯誤",
                     "*Cause: An error occurred when Cluster Synchronization Services attempted to use non-Oracle vendor clusterware.  This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3003",
      new String[] { "嘗試與 CSS 協助程式通訊時失敗",
                     "*Cause: CSS daemon is not running.",
                     "*Action: Ensure that CSS daemon is running."
                   }
    },
    { "3004",
      new String[] { "由於 Cluster Synchronization Services 的記憶體不足, 因而失敗",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3005",
      new String[] { "實體 {0} 未在 CSS 註冊",
                     "*Cause: The given entity (e.g. instance) was not registered with CSS.",
                     "*Action: Start the entity before retrying the operation."
                   }
    },
    { "3009",
      new String[] { "Cluster Synchronization Services 嘗試釋出未保留的鎖定",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 4
    { "3011",
      new String[] { "已啟動 Cluster Synchronization Services, 但尚未完成啟動",
                     "*Cause: An attempt to connect to CSS failed because initialization is still in progress.",
                     "*Action: None"
                   }
    },
    { "3013",
      new String[] { "提供給 Cluster Synchronization Services 的緩衝區引數不正確",
                     "*Cause: This is an internal error.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 5
    { "3016",
      new String[] { "無效的引數",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 6
    { "3050",
      new String[] { "Cluster Synchronization Services 傳回非預期的錯誤 ({0})",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 7
    // These messages are grouped under DHCP messages
    { "3101",
      new String[] { "DHCP 模組傳回 GIPC 錯誤",
                     "*Cause: A communication error occurred on a DHCP operation. This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3150",
      new String[] { "DHCP 模組傳回非預期的錯誤 ({0})",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 8
    { "3202",
      new String[] { "「作業系統」函數呼叫或要求時, Oracle Clusterware 發生錯誤",
                     "*Cause: An error occurred in Oracle Clusterware.  This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3203",
      new String[] { "未提供必要的密碼",
                     "*Cause: A requested operation requires a password but none was supplied. This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3204",
      new String[] { "提供給 Oracle Clusterware 的緩衝區引數不正確",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3205",
      new String[] { "Oracle Clusterware 發生內部錯誤",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 9
    { "3250",
      new String[] { "Oracle Clusterware 傳回非預期的錯誤 ({0})",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 10
    { "3301",
      new String[] { "無效的引數",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3302",
      new String[] { "Oracle Clusterware 資料庫支援層傳回 OCR 錯誤",
                     "*Cause: This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3303",
      new String[] { "Oracle Clusterware 資料庫支援層傳回 OSD 錯誤",
                     "*Cause: This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3304",
      new String[] { "Oracle Clusterware 資料庫支援層傳回內部錯誤",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3306",
      new String[] { "Oracle Clusterware 資料庫支援層傳回內部錯誤",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3307",
      new String[] { "Oracle Clusterware 資料庫支援層傳回內部錯誤",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3340",
      new String[] { "Oracle Clusterware 資料庫支援層發生下列 VIP 錯誤",
                     "*Cause: An error occurred while processing a VIP request. This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    { "3350",
      new String[] { "Oracle Clusterware 資料庫支援層傳回非預期的錯誤",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 11
    { "3401",
      new String[] { "提供給內部介面的緩衝區引數不正確",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    { "3402",
      new String[] { "內部介面傳回 OCR 錯誤",
                     "*Cause: An internal interface encountered an error in OCR processing. This message may be accompanied by others identifying the specific problem.",
                     "*Action: Correct the problem indicated by the accompanying messages, if possible. Otherwise, contact Oracle Support Services."
                   }
    },
    // Internal HAS Context Messages - 12
    { "3450",
      new String[] { "內部介面傳回非預期的錯誤 ({0})",
                     "*Cause: An internal error occurred.",
                     "*Action: Contact Oracle Support Services."
                   }
    },
    // Placeholder message
    {"99999",
     new String[]{"虛擬訊息",
                  "原因",
                  "動作"
                  }
    }
  };
  // End: PRKHListOfMessagesAndCodes
}
