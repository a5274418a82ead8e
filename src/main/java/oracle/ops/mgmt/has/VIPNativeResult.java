package oracle.ops.mgmt.has;

/**
   Outcome of a native VIP call.

   @see oracle.ops.mgmt.has.HASNativeResult
*/
class VIPNativeResult extends HASNativeResult
{
}
