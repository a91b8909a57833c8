package com.fensazo.bookkeeping;

import static com.fensazo.bookkeeping.AccountTest.click;
import static com.fensazo.bookkeeping.AccountTest.open;
import static com.fensazo.bookkeeping.AccountTest.personalCentre;
import static com.fensazo.bookkeeping.AccountTest.signUp;
import static com.fensazo.bookkeeping.AccountTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fensazo.bookkeeping.activity.JoinMembershipActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.MemberCentreActivity;
import com.fensazo.bookkeeping.adapter.MembershipGoodsAdapter;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.bean.MessageWXZF;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.krsh.cd.crjz.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J14: membership, as the server's update call answers it. */
public class MembershipTest extends RunningApp {

    @Test
    public void unpaidByDefaultAndPaidOnlyWhenTheServerSaysSo() throws Exception {
        MainActivity main = launchToMain();
        assertFalse(ConstantsBean.vip);
        click(personalCentre(main), R.id.personsl_center_my_member);
        // Built from the intent the row started, so the screen gets the same extras.
        ActivityController<JoinMembershipActivity> join = Robolectric.buildActivity(
                JoinMembershipActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        assertEquals("未开通Vip", text(join.get(), R.id.jm_member_remaining_days));
        // Before any payment, the update answer already fills the goods list with three entries.
        assertEquals(3, goods(join.get()).size());
        click(join.get(), R.id.jm_iv_return);
        // what finish() leads to: the closed screen no longer receives pay results
        join.pause().stop().destroy();

        UpdateBean beforeLogIn = ConstantsBean.mUpdateBean;
        main = signUp(main, "vip@example.com", "secret1");
        // the log-in fetches the update data too; its answer is in before the pay results below
        waitFor(() -> ConstantsBean.mUpdateBean != beforeLogIn);
        assertFalse(ConstantsBean.vip);
        assertEquals(View.VISIBLE, personalCentre(main).findViewById(R.id.personsl_center_vip).getVisibility());
        JoinMembershipActivity member = (JoinMembershipActivity) open(main, R.id.personsl_center_my_member);
        // a pay result that the server does not confirm changes nothing
        List<Gds> before = goods(member);
        // The screen answers a pay result by asking the server again. The goods list being
        // replaced shows that the answer has arrived.
        EventBus.getDefault().post(new MessageWXZF(888));
        waitFor(() -> goods(member) != before);
        assertEquals("未开通Vip", text(member, R.id.jm_member_remaining_days));
        assertFalse(ConstantsBean.vip);

        // The server keys payment by the user id as a string.
        server.setPaid(String.valueOf(AppPreferences.getInstance().getUserId()), true);
        EventBus.getDefault().post(new MessageWXZF(888));
        waitFor(() -> text(member, R.id.jm_member_remaining_days).startsWith("会员到期时间："));
        assertTrue(ConstantsBean.vip);
        assertTrue(daysLeft(member, R.id.jm_member_remaining_days) >= 364);

        // the member centre (opened from the statistics page's VIP icon) shows the same state
        MemberCentreActivity centre = Robolectric.buildActivity(MemberCentreActivity.class).setup().get();
        assertTrue(daysLeft(centre, R.id.member_centre_member_remaining_days) >= 364);
        assertTrue(open(centre, R.id.mc_open_immediately) instanceof JoinMembershipActivity);
    }

    /** The goods list, which each update answer that reaches the screen replaces. */
    private static List<Gds> goods(JoinMembershipActivity activity) {
        return ((MembershipGoodsAdapter) ((RecyclerView) activity.findViewById(R.id.jm_recycler_view)).getAdapter()).getData();
    }

    /** The days shown in "会员到期时间：N天" (the server gives a year; the clock may pass midnight). */
    private static int daysLeft(Activity activity, int id) {
        // Keeps only the digits: "会员到期时间：365天" gives 365.
        return Integer.parseInt(text(activity, id).replaceAll("\\D", ""));
    }
}
