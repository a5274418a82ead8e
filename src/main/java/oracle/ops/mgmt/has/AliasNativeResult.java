package oracle.ops.mgmt.has;

/**
   Outcome of a native cluster alias call.

   @see oracle.ops.mgmt.has.HASNativeResult
*/
class AliasNativeResult extends HASNativeResult
{
}
