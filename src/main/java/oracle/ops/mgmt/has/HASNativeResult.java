package oracle.ops.mgmt.has;

/**
   Outcome of one native call, filled in by the native library:
   m_status is true once the call ran, m_nativeResult true when the
   operation it asked for succeeded; on failure the exception, or the
   OS error code and text, say why.

   @see oracle.ops.mgmt.has.HASContext#checkResult
*/
public class HASNativeResult
{
    /**
     * There are no setters, so the native side writes these fields by name; renaming them breaks
     * it.
     */
    private boolean   m_status ;
    private boolean   m_nativeResult ;
    private Exception m_exception ;
    /**
     * Meaningful only on failure; they stay 0 and null unless the native side sets them.
     */
    private int       m_osErrCode ;
    private String    m_osString ;

    public boolean getStatus ()
      {
        return m_status ;
      }

    public boolean getNativeResult ()
      {
        return m_nativeResult ;
      }

    public Exception getException ()
      {
        return m_exception ;
      }

    public int getOSErrCode ()
      {
        return m_osErrCode ;
      }

    public String getOSString ()
      {
        return m_osString ;
      }
}
