/*
 * Checks sharing from the live list's header. With the stub SDK answering at once, ShareActivity
 * shows the success toast and finishes. A ShareUiListener built on that activity then maps cancel
 * and error, even a null error, to their own toasts.
 */
package lxy.liying.hdtvneu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareActivityTest extends AppTestBase {

    @Test
    public void headerShareEntrySharesAndCloses() throws Exception {
        NEU_PListActivity list = startApp();
        list.findViewById(R.id.share_entry).performClick();
        ShareActivity share = follow(list, ShareActivity.class);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        ShareUiListener listener = new ShareUiListener(share);
        listener.onCancel();
        assertEquals("已取消分享", ShadowToast.getTextOfLatestToast());
        listener.onError(null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
