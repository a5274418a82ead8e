package oracle.ops.mgmt.has;

import oracle.ops.mgmt.nls.MessageBundle;

/**
   Static access to the PRKH messages that the HAS classes report,
   each with its PRKH id in front.
*/
class NLSMessage
{
    private static final String PACKAGE = "oracle.ops.mgmt.has.resource";

    /**
       The message with the given id, its {n} filled from args when
       any are given.
    */
    static String getMessage( String id, String... args )
    {
	// The bundle is fetched and its package set on every call; nothing is cached here.
	MessageBundle bundle = MessageBundle.getMessageBundle( "Prkh" );
	bundle.setPackage( PACKAGE );
	return args.length == 0 ? bundle.getMessage( id, true )
	                        : bundle.getMessage( id, true, args );
    }

    static String getInternalErrorMessage()
    {
	return getMessage( "1001" );
    }

    static String getCausedBy()
    {
	return getMessage( "1007" );
    }

    static String getIllegalNullArgumentErrorMessage( String argName )
    {
	// Fills {0} of 1008: argName "alias" gives "...argument alias must be set."
	return getMessage( "1008", argName );
    }

    static String getNoSuchOracleHome( String oracleHome )
    {
	return getMessage( "1013", oracleHome );
    }

    static String getMisMatchOracleUser( String user, String owner, String oracleHome )
    {
	// The order matters: user, owner and home fill {0}, {1} and {2} of 1014.
	return getMessage( "1014", user, owner, oracleHome );
    }

    static String getHASInitFailed()
    {
	return getMessage( "1010" );
    }
}
