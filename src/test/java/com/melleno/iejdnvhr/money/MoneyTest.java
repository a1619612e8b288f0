/*
 * Drives the recharge, withdrawal, bank-card, money-detail and given-fee screens through
 * Robolectric activity controllers, and reads and changes the money and user records held by
 * `server`. Every test logs in first. It then builds an activity, taps views, and follows each
 * intent the activity started into a new controller through `started` or `openNext`. Finally it
 * compares toasts, visible texts or server records. The recharge tests share the `recharge` field,
 * which `openNext` sets and later steps pause and resume. `addCard`, `pick`, `submit` and
 * `started` build the multi-screen paths that several tests reuse.
 */
package com.melleno.iejdnvhr.money;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melleno.iejdnvhr.AppTestBase;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.ui.aty.BankCardEditAty;
import com.melleno.iejdnvhr.ui.aty.BankCardListAty;
import com.melleno.iejdnvhr.ui.aty.GiveGuanliFeeAty;
import com.melleno.iejdnvhr.ui.aty.MoneyDetailsAty;
import com.melleno.iejdnvhr.ui.aty.RechargeNewAty;
import com.melleno.iejdnvhr.ui.aty.RechargeNewAty_Infokj;
import com.melleno.iejdnvhr.ui.aty.RechargeNewAty_Next;
import com.melleno.iejdnvhr.ui.aty.RootAty;
import com.melleno.iejdnvhr.ui.aty.UserSetAty;
import com.melleno.iejdnvhr.ui.aty.WithdrawCashAty;
import com.melleno.iejdnvhr.utils.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.TestScheduler;

import stubserver.Fail;
import stubserver.MoneyApi;
import stubserver.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.StubServer.obj;

/** Recharge, withdraw, money details and given fees through the app's screens against the stand-in. */
public class MoneyTest extends AppTestBase {

    /**
     * Controller of the first recharge screen from the latest openNext call, and null before it.
     * Tests pause and resume it to make that screen show the current pending-order line.
     */
    private ActivityController<RechargeNewAty> recharge;

    @Test
    public void bankTransferLeavesASubmittedOrderCreditedOnlyWhenPaid() throws Exception {
        Users.User user = loginAs("13800000001");
        submit(openNext("500"), "张三");
        MoneyApi.Order order = server.money.orders.get(0);
        assertEquals(1, order.status);
        assertEquals(500, order.money);
        assertEquals("张三", order.formName);
        // The delta is 0, so the balance must be exactly 0. Submitting only creates the order with
        // status 1; the account is credited with 500, and a recharge entry logged at index 0, only
        // after the server marks the order paid.
        assertEquals(0, user.account, 0);
        server.money.markPaid(order.id);
        assertEquals(500, user.account, 0);
        assertEquals(Users.RECHARGE, user.log.get(0).type);
    }

    @Test
    public void aQrCodeWayShowsThePictureAtTheDialogsWidth() throws Exception {
        loginAs("13800000007");
        RechargeNewAty aty = Robolectric.buildActivity(RechargeNewAty.class).setup().get();
        RecyclerView qrcodes = aty.findViewById(R.id.rv_qrcode);
        // The QR list fills asynchronously, and two ways are expected in this order. Clicking
        // child 1, the second way, opens a dialog whose image view gets its drawable only once
        // loaded, hence the second wait.
        waitFor(() -> qrcodes.getChildCount() == 2);
        assertEquals(Arrays.asList("支付宝扫码", "微信扫码"), texts(qrcodes));
        qrcodes.getChildAt(1).performClick();
        ImageView picture = ShadowDialog.getLatestDialog().findViewById(R.id.mm);
        waitFor(() -> picture.getDrawable() != null);
        assertEquals(280, picture.getDrawable().getIntrinsicWidth());
        assertEquals(373, picture.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void anExpiredOrderCannotBeSubmitted() throws Exception {
        loginAs("13800000002");
        RechargeNewAty_Next next = openNext("200");
        // Moving the server clock 10 × 60 × 1000 = 600000 ms past the order's creation must make
        // the submit fail with a toast, keep the screen open and leave the order at status 0.
        server.clock.advance(10 * 60 * 1000L);
        ((EditText) next.findViewById(R.id.edit_name)).setText("张三");
        next.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "订单已失效，请返回重新提交".equals(lastToast()));
        assertFalse(next.isFinishing());
        assertEquals(0, server.money.orders.get(0).status);
    }

    @Test
    public void callingServiceFromStepTwoDialsTheNumber() throws Exception {
        loginAs("13800000009");
        // The service number is stored before step two opens, and the dial intent must carry it
        // unchanged as a tel: URI.
        UserUtil.putKfphone("400-800-1234");
        RechargeNewAty_Next next = openNext("100");
        next.findViewById(R.id.tv_phone).performClick();
        // Settling comes before the lookup so the dialog fragment tagged callkefu has been added
        // when it is searched for.
        settle();
        next.getFragmentManager().findFragmentByTag("callkefu").getView()
                .findViewById(R.id.btn_sure).performClick();
        Intent dial = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void cancellingInInfokjRemovesTheOrder() throws Exception {
        loginAs("13800000003");
        submit(openNext("300"), "李四");
        // After submit, step two has finished. Pausing and resuming the first screen is what makes
        // it show the pending order line tv_order.
        recharge.pause().resume();
        TextView line = recharge.get().findViewById(R.id.tv_order);
        waitFor(() -> line.getVisibility() == View.VISIBLE);
        line.performClick();
        // Tapping the line starts the info screen, whose intent is taken from the first screen's
        // started activities.
        RechargeNewAty_Infokj info = Robolectric.buildActivity(RechargeNewAty_Infokj.class,
                shadowOf(recharge.get()).getNextStartedActivity()).setup().get();
        View root = info.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("6222021001123456789"));
        assertTrue(texts(root).containsAll(Arrays.asList("300元", "李四", "测试科技有限公司", "中国工商银行")));
        // Tapping the account number must copy the full number as the first clip item.
        info.findViewById(R.id.tv_shoukuanzhanghao).performClick();
        ClipboardManager clip = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222021001123456789", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Idling runs everything posted so far before cancel is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.tv_cancle_order).performClick();
        waitFor(info::isFinishing);
        assertEquals("订单已取消", lastToast());
        // Cancelling sets the order's status to -1, and after another resume the first screen must
        // hide the order line.
        assertEquals(-1, server.money.orders.get(0).status);
        recharge.pause().resume();
        waitFor(() -> line.getVisibility() == View.GONE);
    }

    @Test
    public void aCardBoundFromTheWithdrawScreenTakesTheWithdrawal() throws Exception {
        Users.User user = loginAs("13800000004");
        // Seeding 1000 through a recharge move gives the "1000.00" balance that the mine tab must
        // show before withdrawing.
        server.users.move(user, Users.RECHARGE, 1000, "银行转账充值");
        ActivityController<RootAty> root = Robolectric.buildActivity(RootAty.class).setup();
        root.get().clickViewId(R.id.tv_wode);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab fragment is found under the tag equal to the string form of its button's view
        // id.
        View mine = root.get().getFragmentManager().findFragmentByTag(String.valueOf(R.id.tv_wode)).getView();
        waitFor(() -> texts(mine).contains("账户余额\n1000.00"));
        mine.findViewById(R.id.btn_withdraw_cash).performClick();
        ActivityController<WithdrawCashAty> w = started(root.get(), WithdrawCashAty.class);
        View page = w.get().getWindow().getDecorView();
        // With no card bound, a withdrawal of 300 is refused with a toast. Tapping the card row
        // then opens the list, where addCard binds one.
        waitFor(() -> texts(page).contains("未绑定银行卡"));
        ((EditText) w.get().findViewById(R.id.edit_money)).setText("300");
        w.get().findViewById(R.id.btn_withdraw).performClick();
        waitFor(() -> "请先绑定银行卡".equals(lastToast()));
        w.get().findViewById(R.id.ll_card).performClick();
        addCard(started(w.get(), BankCardListAty.class));
        // Resuming the withdraw screen makes it show the bound card with its number masked.
        w.pause().resume();
        waitFor(() -> texts(page).contains("中国银行 621****7890"));
        ((EditText) w.get().findViewById(R.id.edit_money)).setText("1500");
        w.get().findViewById(R.id.btn_withdraw).performClick();
        waitFor(() -> "可提现余额不足".equals(lastToast()));
        ((EditText) w.get().findViewById(R.id.edit_money)).setText("300");
        w.get().findViewById(R.id.btn_withdraw).performClick();
        waitFor(w.get()::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        root.pause().resume();
        // After the resume, the balance is 1000 − 300 = 700.00 and 300.00 is shown as frozen.
        waitFor(() -> texts(mine).containsAll(Arrays.asList("账户余额\n700.00", "冻结金额\n300.00")));
    }

    @Test
    public void aCardIsEditedAndDeletedFromTheList() throws Exception {
        loginAs("13800000010");
        UserSetAty set = Robolectric.buildActivity(UserSetAty.class).setup().get();
        // Waiting for the masked phone of 13800000010 makes sure the settings screen has loaded
        // before the bank row is tapped.
        waitFor(() -> texts(set.getWindow().getDecorView()).contains("138****0010"));
        set.findViewById(R.id.ll_bank).performClick();
        ActivityController<BankCardListAty> list = started(set, BankCardListAty.class);
        addCard(list);
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        // The card row shows bank, masked phone, full card number and the two actions, in that
        // order.
        assertEquals(Arrays.asList("中国银行", "138****0010", "6216601234567890", "修改", "删除"), texts(rv));
        rv.getChildAt(0).findViewById(R.id.tv_update).performClick();
        BankCardEditAty form = started(list.get(), BankCardEditAty.class).get();
        // The edit form must come pre-filled with the province, city and branch that addCard
        // chose.
        waitFor(() -> texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("广东省", "深圳市", "深圳分行")));
        ((EditText) form.findViewById(R.id.edit_bank_name)).setText("招商银行");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        list.pause().resume();
        // After the edit and a resume, the list shows the new bank name. Delete then asks for
        // confirmation in the del_bank dialog fragment, and confirming must empty the list.
        waitFor(() -> texts(rv).contains("招商银行"));
        rv.getChildAt(0).findViewById(R.id.tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.get().getFragmentManager().findFragmentByTag("del_bank").getView()
                .findViewById(R.id.btn_sure).performClick();
        waitFor(() -> rv.getChildCount() == 0);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void aTypePageListsOnlyThatType() throws Exception {
        Users.User user = loginAs("13800000005");
        server.users.move(user, Users.RECHARGE, 1000, "银行转账充值");
        // Four moves of different types are seeded. Tab 3 must list the deposit and add-margin
        // rows but not the recharge row or its 1000.00 amount.
        server.users.move(user, Users.DEPOSIT, -200, "按天配资保证金");
        server.users.move(user, Users.FEE, -5, "按天配资利息");
        server.users.move(user, Users.ADD_MARGIN, -100, "追加保证金");
        MoneyDetailsAty aty = Robolectric.buildActivity(MoneyDetailsAty.class).setup().get();
        ((LinearLayout) aty.findViewById(R.id.ll_tabs)).getChildAt(3).performClick();
        // The page fragment is looked up under a tag built from the pager id and page index 3.
        View page = aty.getFragmentManager().findFragmentByTag("page:" + R.id.vp + ":3").getView();
        waitFor(() -> texts(page).contains("-100.00"));
        List<String> shown = texts(page);
        assertTrue(shown.containsAll(Arrays.asList("配资保证金", "-200.00", "追加保证金")));
        // contains matches whole strings, so "充值" is found only if some text is exactly that
        // label.
        assertFalse(shown.contains("充值") || shown.contains("管理费") || shown.contains("1000.00"));
    }

    @Test
    public void aGivenFeeIsListed() throws Exception {
        Users.User user = loginAs("13800000006");
        // The fee of 88 recorded for this user must appear on the screen with two decimals, as
        // 88.00, next to its remark.
        server.money.giveFee(user, 88, "新用户赠送管理费");
        GiveGuanliFeeAty aty = Robolectric.buildActivity(GiveGuanliFeeAty.class).setup().get();
        waitFor(() -> texts(aty.getWindow().getDecorView()).contains("新用户赠送管理费"));
        assertTrue(texts(aty.getWindow().getDecorView()).containsAll(Arrays.asList("管理费赠送", "88.00")));
    }

    /** The activity that from started last, created and shown. */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next
        // started activity; a second call for the same start would not see it again.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Adds 中国银行 6216601234567890 through the list's 添加 form, then shows the list again. */
    private void addCard(ActivityController<BankCardListAty> list) throws Exception {
        list.get().findViewById(R.id.tv_right).performClick();
        BankCardEditAty form = started(list.get(), BankCardEditAty.class).get();
        ((EditText) form.findViewById(R.id.edit_bank_name)).setText("中国银行");
        ((EditText) form.findViewById(R.id.edit_card)).setText("6216601234567890");
        form.findViewById(R.id.btn_submit).performClick();
        // Submitting without a branch is refused first. Tapping the city before a province is also
        // refused, so the province must be picked before the city.
        assertEquals("请输入开户支行", lastToast());
        ((EditText) form.findViewById(R.id.edit_branch)).setText("深圳分行");
        form.findViewById(R.id.tv_city).performClick();
        assertEquals("请选择省份", lastToast());
        // Each pick takes the first list item. The edit test later expects these picks to show as
        // 广东省 and 深圳市.
        pick(form, R.id.tv_province);
        pick(form, R.id.tv_city);
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(form::isFinishing);
        assertEquals("添加成功", lastToast());
        // Resuming reloads the list, which must then hold exactly one card, so callers must start
        // from an empty list.
        list.pause().resume();
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        waitFor(() -> rv.getChildCount() == 1);
    }

    /** Taps the view and picks the first item of the list dialog it opens. */
    private void pick(Activity form, int id) throws Exception {
        // The previous dialog is remembered so the wait ends only when the tap opens a new one.
        // Otherwise the dialog left from an earlier pick would satisfy the wait at once.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        form.findViewById(id).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /** Enters the amount on the recharge screen, picks the bank transfer and opens step two. */
    private RechargeNewAty_Next openNext(String money) throws Exception {
        // Replaces recharge so later steps act on this run's first screen.
        recharge = Robolectric.buildActivity(RechargeNewAty.class).setup();
        RecyclerView online = recharge.get().findViewById(R.id.rv_online);
        // The online ways load asynchronously, and item 0 is the one tapped.
        waitFor(() -> online.getChildCount() > 0);
        ((EditText) recharge.get().findViewById(R.id.edit_money)).setText(money);
        online.getChildAt(0).performClick();
        // peek only checks for a started activity without taking it, and get then takes the intent
        // for step two.
        waitFor(() -> shadowOf(recharge.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(recharge.get()).getNextStartedActivity();
        RechargeNewAty_Next next = Robolectric.buildActivity(RechargeNewAty_Next.class, intent).setup().get();
        // Step two counts as ready once its amount field echoes the entered amount, for example
        // "500" in the bank-transfer test.
        waitFor(() -> ((TextView) next.findViewById(R.id.edit_number)).getText().toString().equals(money));
        return next;
    }

    /**
     * Fills the payer name and submits, and requires step two to finish with the success toast.
     * Callers then read the order from server.money.orders.
     */
    private void submit(RechargeNewAty_Next next, String name) throws Exception {
        ((EditText) next.findViewById(R.id.edit_name)).setText(name);
        next.findViewById(R.id.btn_submit).performClick();
        waitFor(next::isFinishing);
        assertEquals("提交成功，请等待到账", lastToast());
    }

    @Test
    public void thePickedAccountReachesTheOrder() throws Exception {
        loginAs("13800000010");
        RechargeNewAty_Next next = openNext("100");
        RecyclerView accounts = next.findViewById(R.id.rv);
        // Step two lists two receiving accounts. Picking child 1 must store the account with id 2
        // on the order.
        waitFor(() -> accounts.getChildCount() == 2);
        accounts.getChildAt(1).performClick();
        submit(next, "张三");
        assertEquals(2, server.money.orders.get(0).account.get("id").getAsInt());
    }

    @Test
    public void stepTwoWithoutItsOrderTakesSubmitAndCancelQuietly() throws Exception {
        loginAs("13800000011");
        // Built without an intent, step two must report that there is no pending order. Submit and
        // cancel are then tapped, and the screen must stay open.
        RechargeNewAty_Next next = Robolectric.buildActivity(RechargeNewAty_Next.class).setup().get();
        waitFor(() -> "暂无待完成的充值订单".equals(lastToast()));
        ((EditText) next.findViewById(R.id.edit_name)).setText("张三");
        next.findViewById(R.id.btn_submit).performClick();
        // Idling runs what the submit tap posted before cancel is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        next.findViewById(R.id.tv_cancle_order).performClick();
        assertFalse(next.isFinishing());
    }

    @Test
    public void theServicePanelsChatLinkWaitsForTheLink() throws Exception {
        loginAs("13800000012");
        // The ad request fails, and the only account has id 0 and a label pointing to online
        // service. With these responses the ll_kefu panel must become visible.
        server.on("apicom/index/getAd", r -> {
            throw new Fail("网络连接失败");
        });
        // create_time is in seconds, taken from the system clock divided by 1000.
        server.on("/apicom/recharge/getbankaccount", r -> obj(
                "rechange_info", obj("id", 1, "money", 100, "create_time", System.currentTimeMillis() / 1000),
                "bank_account", Collections.singletonList(obj("id", 0, "bank_name", "请联系在线客服充值"))));
        RechargeNewAty_Next next = Robolectric.buildActivity(RechargeNewAty_Next.class).setup().get();
        View panel = next.findViewById(R.id.ll_kefu);
        waitFor(() -> panel.getVisibility() == View.VISIBLE);
        next.findViewById(R.id.tv_dianjilianxi).performClick();
        // The chat link comes from the failed ad request, so tapping it must start no activity.
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void leavingTheDetailsBeforeThePageArrivesCrashesNothing() throws Exception {
        loginAs("13800000013");
        // Requests scheduled on the returned TestScheduler run only when triggerActions is called,
        // so no response can arrive while the activity lives.
        TestScheduler io = holdRequests();
        Robolectric.buildActivity(MoneyDetailsAty.class).setup().pause().stop().destroy();
        // The responses are released only after destroy, and the main looper is drained so their
        // callbacks run. The crashes list must then stay empty.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), crashes);
    }
}
