package oracle.ops.mgmt.has;

import java.io.PrintStream;
import java.io.PrintWriter;

import oracle.cluster.common.CommonBaseException;
import oracle.ops.mgmt.trace.Trace;

/**
   This class is the superclass of HAS exception class
   levels.  It subclasses CommonBaseException for a consistent
   structure across exception classes for product common.

   @see oracle.cluster.common.CommonBaseException
 */
public class HASException
	extends CommonBaseException
{
    /**
       Saved cause exception. It is possible that m_e will be null.
    */
    private Exception m_e ;
    /**
     * Zero means no code; getHASMessage appends the code only when it is nonzero or when the debug
     * output is shown.
     */
    private int       m_code ;
    private String    m_debugMsg ;
	
    /** 
       Constructor
    */
    public HASException( String msg )
    {
	super( msg );
    }

    /** 
       Constructor
    */
    public HASException( String msg, Exception e )
    {
	super( msg );
	m_e = e;
    }

    /** 
       Constructor
    */
    public HASException( Exception e )
    {
	super();
	m_e = e;
    }


    public void setDebugMessage (String msg)
      {
        m_debugMsg = msg ;
      }

    public String getDebugMessage ()
      {
        return m_debugMsg ;
      }

    public void setCode (int code)
      {
        m_code = code ;
      }

    public int getCode ()
      {
        return m_code ;
      }

    private String getHASMessage ()
      {
        String msg = super.getMessage () ;

        // At trace level 16 with a debug message set, the code is shown even when it is 0.
        // Example: "msg(detail:[0])", otherwise "msg :[5]" or just "msg".
        if (Trace.isLevelEnabled(16) && getDebugMessage () != null)
          return (msg + "(" + getDebugMessage () + ":[" + m_code + "])") ;
        else if (m_code != 0)
          return (msg + " :[" + m_code + "]") ;
        else
          return msg ;
      }

    /**
       Overrides the getMessage method which is defined in Java.
       It appends the message of the saved exception, if any.
    */
    public String getMessage()
    {
	// The cause's message goes on a new line after this exception's own text.
	if ( m_e == null ) return getHASMessage();      

	return getHASMessage() + "\n" + m_e.getMessage();
    }
      
    /**
       Overrides the printStackTrace defined in Java.
       It appends the stack trace of the saved exception, if any.
    */
    public void printStackTrace()
    {
	printStackTrace( System.err );
    }

    /**
       Overrides the printStackTrace defined in Java.
       It appends the stack trace of the saved exception, if any.
    */
    public void printStackTrace( PrintStream out )
    {
	// The cause's trace follows this one, separated by the localised caused-by line.
	super.printStackTrace( out );
      
	if ( m_e != null )
	  {
	    out.println(NLSMessage.getCausedBy());
	    m_e.printStackTrace( out );
	  }
    }
	
    /**
       Overrides the printStackTrace defined in Java.
       It appends the stack trace of the saved exception, if any.
    */
    public void printStackTrace( PrintWriter out )
    {
	super.printStackTrace( out );
      
	if ( m_e != null )
	  {
	    out.println(NLSMessage.getCausedBy());
	    m_e.printStackTrace( out );
	  }
    }

}
