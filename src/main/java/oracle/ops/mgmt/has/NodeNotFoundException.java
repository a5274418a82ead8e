package oracle.ops.mgmt.has;

/**
   The nodes are not active or not configured: message 1006
   followed by their names.

   @see oracle.ops.mgmt.has.HASException
*/
public class NodeNotFoundException
	extends HASException
{
    public NodeNotFoundException( String[] nodes )
    {
	// 1006 ends in ": ", so {"n9","n3"} gives that text followed by "n9 n3".
	super( NLSMessage.getMessage( "1006" ) + String.join( " ", nodes ) );
    }
}
