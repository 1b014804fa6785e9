/*
 * Robolectric tests of where the account manager persists values and when it allows the popularity
 * dialog. A token set through the manager is read under the same key from two stores, which shows
 * it lands only in the dedicated one. The other account fields round-trip through the default
 * store. The dialog test drives each check through a helper that stores the red packet count
 * first.
 */
package app.core.account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppFactory;
import app.storage.MmkvHolder;
import cm.lib.utils.UtilsMMkv;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void accountKeepsTokenInItsOwnStoreAndTheRestInTheDefaultOne() {
        AccountManager account = AppFactory.getDefault().createInstance(AccountManager.class);
        assertFalse(account.hasToken());
        account.setToken("t1");
        assertEquals("t1", MmkvHolder.mmkv().getString(AccountManager.ACCESS_TOKEN_KEY, ""));
        assertEquals("", UtilsMMkv.getString(AccountManager.ACCESS_TOKEN_KEY));
        assertTrue(account.hasToken());
        UtilsMMkv.putString(AccountManager.USER_ID_KEY, "u7");
        account.setTotalCoin(30);
        account.setTotalMoney("1.5");
        account.setWechatName("wx");
        account.setBindWeChat(true);
        assertEquals("u7", account.getUserId());
        assertEquals(30, account.getTotalCoin());
        assertEquals("1.5", account.getTotalMoney());
        assertEquals("wx", account.getWechatName());
        assertTrue(account.isBindWeChat());
    }

    /**
     * Stores the count in the default store before each check, so every call sees exactly the
     * count given.
     */
    private static boolean check(AccountManager account, int redPackets) {
        UtilsMMkv.putInt(AccountManager.RED_PACKET_COUNT_KEY, redPackets);
        return account.shouldShowPopularityDialog();
    }

    @Test
    public void popularityDialogShowsOnSecondCallInARowAtMostSixTimesUntilReset() {
        // Expected pattern: with 11 the first call is false, the second true and the third false
        // again. Then 10 and the first 12 stay false, and twenty more calls with 12 show only six
        // times. A count of 3 resets it, so 11 then 11 shows again with the stored show count back
        // at 1.
        AccountManager account = new AccountManagerImpl();
        assertFalse(check(account, 11));
        assertTrue(check(account, 11));
        assertFalse(check(account, 11));
        assertFalse(check(account, 10));
        assertFalse(check(account, 12));
        int shows = 0;
        for (int i = 0; i < 20; i++) if (check(account, 12)) shows++;
        assertEquals(6, shows);
        assertFalse(check(account, 3));
        assertFalse(check(account, 11));
        assertTrue(check(account, 11));
        assertEquals(1, UtilsMMkv.getInt(AccountManager.POPULARITY_DIALOG_SHOW_COUNT_KEY));
    }
}
