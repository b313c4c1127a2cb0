/*
 * Robolectric tests of HomeActivity's overflow options, the shared popups in AppUtil and the join
 * screen. Each test reaches home through AppHost.openHomeTab. The backend rule runs around every
 * test. Started activities are checked through the shadow's queue of started intents, which is
 * read one intent at a time in launch order.
 */
package com.live.om_saravanabava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravano.live.om_saravanabava.R;
import com.live.om_saravanabava.activity.ContactActivity;
import com.live.om_saravanabava.activity.FeedBackActivity;
import com.live.om_saravanabava.activity.HomeActivity;
import com.live.om_saravanabava.fragment.HomeFragment;
import com.live.om_saravanabava.fragment.JoinFragment;
import com.live.om_saravanabava.utils.AppUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import dmax.dialog.SpotsDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuPopupTest {
    /**
     * Declared as a JUnit rule so it wraps each test in this class.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * getNextStartedActivity consumes the intent, so successive calls check successive launches.
     */
    private static void assertOpened(AppCompatActivity activity, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionIconDialogAndPopupMenuOpenFeedbackAndContact() {
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_home);
        home.findViewById(R.id.iv_option_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_option_feedback).performClick();
        assertOpened(home, FeedBackActivity.class);
        // Choosing an option must also dismiss the dialog.
        assertFalse(menu.isShowing());

        // The icon is tapped again because the first dialog closed after its choice.
        home.findViewById(R.id.iv_option_menu).performClick();
        menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_option_contact).performClick();
        assertOpened(home, ContactActivity.class);
        assertFalse(menu.isShowing());

        HomeFragment fragment = (HomeFragment) AppHost.fragmentIn(home);
        // The popup is shown directly, anchored on the option icon, rather than through a tap.
        fragment.showPopupMenu(home.findViewById(R.id.iv_option_menu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu items = popup.getMenu();
        // Exactly two items, with Feedback first.
        assertEquals(2, items.size());
        assertEquals("Feedback", items.getItem(0).getTitle().toString());
        // The listener is called directly rather than by clicking items. For contact it must
        // report the click as handled by returning true.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        assertTrue(listener.onMenuItemClick(items.findItem(R.id.menu_contact)));
        assertOpened(home, ContactActivity.class);
        listener.onMenuItemClick(items.findItem(R.id.menu_feedback));
        assertOpened(home, FeedBackActivity.class);
    }

    @Test
    public void commonPopupClosesOnOkAndLoaderIsAnUnshownSpotsDialogInStyleCustom() {
        HomeActivity home = AppHost.openHomeTab(R.id.act_home_ll_home);
        AppUtil.showCommonPopup(home, "Your donation was received");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Your donation was received", ((TextView) popup.findViewById(R.id.popup_content)).getText().toString());
        // The view with this id carries the "OK" label and acts as the close button.
        TextView ok = popup.findViewById(R.id.popup_content_description);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        assertFalse(popup.isShowing());

        // With true as its second argument, showLoaderDialog returns a SpotsDialog without showing
        // it.
        AlertDialog loader = AppUtil.showLoaderDialog(home, true);
        assertTrue(loader instanceof SpotsDialog);
        assertFalse(loader.isShowing());
        TypedValue spotColor = new TypedValue();
        // The spot colour is resolved from the loader's own theme. Matching colorToolBar shows the
        // dialog was built with the custom style.
        assertTrue(loader.getContext().getTheme().resolveAttribute(dmax.dialog.R.attr.DialogSpotColor, spotColor, true));
        assertEquals(home.getColor(R.color.colorToolBar), spotColor.data);
    }

    @Test
    public void joinScreenShowsItsTitleAndOneRow() {
        HomeActivity host = AppHost.openHomeTab(R.id.act_home_ll_home);
        // commitNow swaps the fragment in synchronously, so its views exist before the wait below.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.change_fragment, new JoinFragment()).commitNow();
        // Waits until the RecyclerView has laid out its single row, which arrives asynchronously.
        AppHost.idleUntil("the join row", () -> ((RecyclerView) host.findViewById(R.id.frag_join_rv)).getChildCount() == 1);
        assertEquals("Join", AppHost.text(host, R.id.tv_toolbar));
        RecyclerView rows = host.findViewById(R.id.frag_join_rv);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row's first child is the TextView holding the join_title string.
        assertEquals(host.getString(R.string.join_title), ((TextView) ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
