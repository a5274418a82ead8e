package oracle.ops.mgmt.has;

/**
   Argument and state checks for the HAS classes.
*/
class HASDebug
{
    /**
       A false condition is a broken invariant: it throws
       IllegalStateException with the message.
    */
    static void assertFunc( Object caller, boolean condition, String msg )
    {
	// Unchecked, so callers need no throws clause for a broken invariant.
	if ( !condition )
	    throw new IllegalStateException( msg );
    }

    /**
       A null or empty argument throws IllegalArgumentException with
       message 1008 naming it.
    */
    static void assertStringArgument( String arg, String argName )
    {
	// An empty string fails like null; the message is 1008 with argName filled in.
	if ( arg == null || arg.isEmpty() )
	    throw new IllegalArgumentException(
	        NLSMessage.getIllegalNullArgumentErrorMessage( argName ) );
    }
}
