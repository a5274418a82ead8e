/*
 * Checks reference counting on the shared HAS context: each helper created adds one reference to
 * the same context, and destroy removes one. releaseAllHASContext drops every reference and clears
 * the context, so the next helper gets a new one.
 */
package oracle.ops.mgmt.has;

import static org.junit.Assert.*;

import org.junit.Test;

public class HASContextTest
{
  @Test
  public void helpersShareOneContextUntilAllReferencesAreReleased() throws Exception
  {
    Util util = new Util();
    HASContext ctx = HASContext.getContext();
    int held = ctx.getReferenceCount();

    ClusterUtil clusterUtil = new ClusterUtil();
    UserGroup userGroup = new UserGroup();
    VIP vip = new VIP();
    ClusterAlias alias = new ClusterAlias();
    assertSame(ctx, HASContext.getContext());
    assertEquals(held + 4, ctx.getReferenceCount());

    clusterUtil.destroy();
    vip.destroy();
    alias.destroy();
    // A repeated destroy removes nothing more: three distinct destroys take held+4 to held+1, and
    // userGroup's reference is still counted.
    alias.destroy();
    assertEquals(held + 1, ctx.getReferenceCount());

    Util.releaseAllHASContext(ctx);
    assertNull(HASContext.getContext());
    assertEquals(0, ctx.getReferenceCount());

    Util again = new Util();
    assertNotNull(HASContext.getContext());
    assertNotSame(ctx, HASContext.getContext());
    again.destroy();
  }
}
