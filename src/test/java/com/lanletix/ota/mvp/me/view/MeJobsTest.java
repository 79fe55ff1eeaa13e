/*
 * Robolectric tests that drive the screens reached from the Me section and check each result both
 * on screen and in the in-process test server's store. The screens covered are the security
 * centre, the login and pay password changes, the pay password reset and set, mnemonic backup,
 * private-key display, real-name submission and its result, the acceptor address and certificate,
 * contracts and contributions. Each test logs in through logIn, launches an activity and types and
 * taps through the AppTest helpers. It then uses waitUntil to wait for the asynchronous answer
 * before asserting. Every read of server.store() holds the store's monitor. The toast helper
 * clears old toasts first, so each answer is read from the tap that caused it.
 */
package com.lanletix.ota.mvp.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.lanletix.ota.R;
import com.lanletix.ota.mvp.account.view.LoginActivity;
import com.lanletix.ota.mvp.contribution.view.MyContributionActivity;
import com.lanletix.ota.mvp.home.view.HomeActivity;
import com.lanletix.ota.mvp.mining.view.MyContractActivity;
import com.lanletix.ota.support.AppTest;
import com.lanletix.ota.tools.MMKVTools;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import server.MeApi;
import server.WalletApi;

/** The "Me" jobs of the security centre, real-name, acceptor, contracts and contributions. */
public class MeJobsTest extends AppTest {
    /**
     * The mnemonic in its correct order. The backup test expects the first shown chip to be its
     * first word, and choosing these words in this order is what passes the check.
     */
    private static final List<String> WORDS = Arrays.asList("orbit", "lemon", "canvas", "tiger", "harbor",
            "silent", "maple", "rocket", "velvet", "anchor", "pepper", "glide");
    /**
     * The key that PrivateKeyActivity must show and copy, and that the private-key reset accepts.
     * It is only compared as text.
     */
    private static final String SAMPLE_PRIVATE_KEY = "8c32f3493b9ba1050f5f54a022e8c42bdba9869420603dd3cb059764b502c5e9";

    /**
     * Runs before every test. The English language makes the toasts and titles match the English
     * strings asserted below.
     */
    @Before
    public void logIn() {
        logInAsSampleUser();
        MMKVTools.saveLanguage("en");
        // The area and user name must be the same pair that sentCode looks up in the store.
        // Otherwise it reads no code.
        MMKVTools.saveArea("86");
        MMKVTools.saveUserName("13800138000");
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clearing ShadowToast first makes the wait end only on a toast raised by this tap, not one
     * left from an earlier step. A screen that never toasts makes waitUntil fail the test.
     */
    private static String submitForToast(Activity screen) {
        ShadowToast.reset();
        tap(screen, R.id.submit_button);
        waitUntil("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A null old value skips the old-password field, as the reset and set screens are driven. Both
     * new fields get the same value, so the confirmation always matches and only the server's
     * checks can refuse.
     */
    private static void passwords(Activity screen, String old, String password) {
        if (old != null) type(screen, R.id.old_password_edit_text, old);
        type(screen, R.id.new_password_edit_text, password);
        type(screen, R.id.new_password_edit_text_, password);
    }

    /**
     * The stored deal_psw is compared as plain text with what the test typed.
     */
    private String payPassword() {
        synchronized (server.store()) {
            return server.store().user(SAMPLE_UID).deal_psw;
        }
    }

    /**
     * The send button turning disabled is taken as the sign that the request went out. Only then
     * is the code the store recorded for this area and number read. Reading it earlier could find
     * no code.
     */
    private String sentCode(Activity screen) {
        tap(screen, R.id.send_button);
        waitUntil("the code", () -> !screen.findViewById(R.id.send_button).isEnabled());
        synchronized (server.store()) {
            return server.store().smsCode("86", "13800138000");
        }
    }

    /**
     * Reads the first item of the primary clip, so something must have been copied first.
     */
    private static String clipboard() {
        ClipboardManager manager = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return manager.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Grants what activity asked for, then answers the picker it opens with a small file. */
    private static void allowAndPick(Activity activity) throws Exception {
        // Takes the last permission request the activity made and grants every permission in it.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED. So every
        // permission is reported as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        pick(activity);
    }

    private static void pick(Activity activity) throws Exception {
        // The next activity started for a result must be a content picker. Otherwise the assertion
        // fails before any file is made.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File image = File.createTempFile("photo", ".png");
        // Three bytes are enough to give the upload a non-empty body.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Replies under the picker's own request code, so the activity's onActivityResult treats
        // it as the answer to its picker.
        shadowOf(activity).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void securityCentreOpensEachScreen() {
        SafeCenterActivity centre = launch(SafeCenterActivity.class);
        // entries and screens pair by index. Each tap must start exactly one activity, because
        // getNextStartedActivity takes one from the queue per pass.
        int[] entries = {R.id.update_login_password_container, R.id.update_pay_password_container,
                R.id.forget_pay_password_container, R.id.backup_word_container, R.id.private_key_container};
        Class<?>[] screens = {UpdateLoginPasswordActivity.class, UpdateSafePasswordActivity.class,
                ForgetSafePasswordActivity.class, MnemonicActivity.class, PrivateKeyActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(centre, entries[i]);
            Intent next = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void changeTheLoginPasswordThenLogInWithTheNewOne() {
        UpdateLoginPasswordActivity update = launch(UpdateLoginPasswordActivity.class);
        passwords(update, "abc12345", "newpass99");
        // The first toast must be the success message, and the screen then finishes itself.
        assertEquals("Login password changed", submitForToast(update));
        assertTrue(update.isFinishing());
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.account_edit_text, "13800138000");
        type(login, R.id.password_edit_text, "newpass99");
        tap(login, R.id.submit_button);
        // The login screen finishing is the sign that the new password was accepted. HomeActivity
        // is then expected as its next screen.
        waitUntil("login", login::isFinishing);
        follow(login, HomeActivity.class);
    }

    @Test
    public void changeThePayPasswordRefusesAWrongOldOne() {
        UpdateSafePasswordActivity update = launch(UpdateSafePasswordActivity.class);
        passwords(update, "999999", "654321");
        // A wrong old pay password is refused with the server's message, and the screen stays open
        // for another attempt.
        assertEquals("原安全密码错误", submitForToast(update));
        assertFalse(update.isFinishing());
        // Only the old field is retyped. The two new fields keep 654321 from the first attempt.
        type(update, R.id.old_password_edit_text, "123456");
        assertEquals("Pay password changed", submitForToast(update));
        assertEquals("654321", payPassword());
    }

    @Test
    public void forgetThePayPasswordBySmsCodeRefusesAWrongCode() {
        ForgetSafePasswordActivity forget = launch(ForgetSafePasswordActivity.class);
        // The code is fetched before the form is filled, so the server already holds it when the
        // wrong code is tried.
        String code = sentCode(forget);
        passwords(forget, null, "777777");
        // A code that differs from the one sent is refused, and the pay password is left unchanged
        // until the right code is typed.
        type(forget, R.id.code_edit_text, "000000");
        assertEquals("验证码错误", submitForToast(forget));
        type(forget, R.id.code_edit_text, code);
        assertEquals("Pay password reset", submitForToast(forget));
        assertEquals("777777", payPassword());
    }

    @Test
    public void forgetThePayPasswordByPrivateKeyRefusesAWrongKey() {
        ForgetSafePasswordActivity forget = launch(ForgetSafePasswordActivity.class);
        // find_button leads to the private-key variant ForgetSafePasswordActivity_. There the code
        // field takes the key instead of an SMS code.
        tap(forget, R.id.find_button);
        ForgetSafePasswordActivity_ byKey = follow(forget, ForgetSafePasswordActivity_.class);
        passwords(byKey, null, "888888");
        type(byKey, R.id.code_edit_text, "deadbeef");
        assertEquals("私钥错误", submitForToast(byKey));
        type(byKey, R.id.code_edit_text, SAMPLE_PRIVATE_KEY);
        assertEquals("Pay password reset", submitForToast(byKey));
        assertEquals("888888", payPassword());
    }

    @Test
    public void setThePayPasswordBySmsCode() {
        SetSafePasswordActivity set = launch(SetSafePasswordActivity.class);
        assertEquals("Set pay password", text(set, R.id.toolbar_title_text_view));
        // Unlike the forget screen, the set screen hides the way to the private-key reset.
        assertEquals(View.GONE, set.findViewById(R.id.find_button).getVisibility());
        // sentCode runs before type, so the send tap and wait finish before the code field is
        // filled.
        type(set, R.id.code_edit_text, sentCode(set));
        passwords(set, null, "246810");
        assertEquals("Password set", submitForToast(set));
        assertEquals("246810", payPassword());
    }

    @Test
    public void backUpTheMnemonicFromTheSecurityCentreRefusingAWrongOrder() {
        // Collects the query strings of every request to this endpoint. The last assertion uses
        // them to show the words travel outside the URL.
        List<String> queries = queriesTo("wallet", "api", "checkword");
        SafeCenterActivity centre = launch(SafeCenterActivity.class);
        tap(centre, R.id.backup_word_container);
        MnemonicActivity mnemonic = follow(centre, MnemonicActivity.class);
        ViewGroup shown = mnemonic.findViewById(R.id.flow_view_group);
        // The words load asynchronously. Twelve chips means the whole list has arrived.
        waitUntil("the words", () -> shown.getChildCount() == 12);
        assertEquals("orbit", ((TextView) shown.getChildAt(0)).getText().toString());
        tap(mnemonic, R.id.submit_button);
        BackupActivity backup = follow(mnemonic, BackupActivity.class);
        ViewGroup pool = backup.findViewById(R.id.flow_view_group);
        waitUntil("the shuffled words", () -> pool.getChildCount() == 12);
        // WORDS with its first two swapped. It uses every word once, so submit is enabled but the
        // server refuses the order.
        List<String> wrong = Arrays.asList("lemon", "orbit", "canvas", "tiger", "harbor", "silent", "maple",
                "rocket", "velvet", "anchor", "pepper", "glide");
        choose(backup, wrong);
        assertEquals("助记词顺序不正确", submitForToast(backup));
        choose(backup, wrong); // taps in the chosen row put the words back
        // After the second pass every chip is back in the pool, and with none chosen submit is
        // disabled.
        assertEquals(12, pool.getChildCount());
        assertFalse(backup.findViewById(R.id.submit_button).isEnabled());
        choose(backup, WORDS);
        assertEquals("Mnemonic backed up", submitForToast(backup));
        assertTrue(backup.isFinishing());
        // Two requests were sent, the refused one and the accepted one. Both carried only the
        // route parameters.
        assertEquals("the words stay out of the URL", Collections.nCopies(2, "s=wallet&c=api&m=checkword"), queries);
    }

    /** Taps the chip of each word, wherever it is. */
    private static void choose(Activity backup, List<String> words) {
        // Both groups are searched, and the last match wins, so a chip is tapped whichever row
        // holds it. A word in neither group leaves chip null, and the click then throws.
        for (String word : words) {
            View chip = null;
            for (int id : new int[]{R.id.flow_view_group, R.id.selected_flow_view_group}) {
                ViewGroup group = backup.findViewById(id);
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (((TextView) group.getChildAt(i)).getText().toString().equals(word)) chip = group.getChildAt(i);
                }
            }
            chip.performClick();
        }
    }

    @Test
    public void privateKeyIsShownAndCopied() {
        PrivateKeyActivity key = launch(PrivateKeyActivity.class);
        // The copy button becomes enabled once the key has loaded. Only then is the text ready to
        // compare.
        waitUntil("the key", () -> key.findViewById(R.id.copy_private_key).isEnabled());
        assertEquals(SAMPLE_PRIVATE_KEY, text(key, R.id.private_key));
        tap(key, R.id.copy_private_key);
        assertEquals(SAMPLE_PRIVATE_KEY, clipboard());
    }

    @Test
    public void submitRealNameWithTwoPhotosThenItIsUnderReview() throws Exception {
        GeneralCertificationActivity form = launch(GeneralCertificationActivity.class);
        type(form, R.id.name_edit_text, "张三");
        // Sixteen digits, which the app refuses further down only at submit time, after both
        // photos are in.
        type(form, R.id.id_card_edit_text, "1101011990030712");
        tap(form, R.id.front_image_view);
        // The front image is the first pick, so it asks for the permission. The back pick below
        // needs no new grant.
        allowAndPick(form);
        // mImageUrls[0] is filled when the front upload answers. Waiting for it keeps the two
        // uploads in order.
        waitUntil("the front photo", () -> form.mImageUrls[0] != null);
        tap(form, R.id.back_image_view);
        pick(form);
        // Submit is enabled only when both photos are uploaded.
        waitUntil("both uploads", () -> form.findViewById(R.id.submit_button).isEnabled());
        assertEquals("身份证号格式不正确", submitForToast(form));
        type(form, R.id.id_card_edit_text, "11010119900307123X");
        tap(form, R.id.submit_button);
        waitUntil("the submission", form::isFinishing);
        MeApi.RealName sent = server.module(MeApi.class).realNames.get(SAMPLE_UID);
        // The test server names uploads in the order they arrive. The front photo must be the
        // first and the back the second.
        assertTrue(sent.img1.endsWith("/files/upload1.png") && sent.img2.endsWith("/files/upload2.png"));
        RealNameResultActivity result = follow(form, RealNameResultActivity.class);
        waitUntil("the status", () -> text(result, R.id.status_text_view).equals("Under review"));
        // The result screen stores the status as "0" when it shows "Under review". For this status
        // the retry button stays hidden.
        assertEquals("0", MMKVTools.getAuthenticationStatus());
        assertEquals(View.GONE, result.findViewById(R.id.retry_button).getVisibility());
    }

    @Test
    public void aRejectedRealNameOffersANewAttempt() {
        MMKVTools.saveToken("10003"); // the seed's third user, whose review was rejected
        RealNameResultActivity result = launch(RealNameResultActivity.class);
        waitUntil("the status", () -> text(result, R.id.status_text_view).equals("Rejected"));
        tap(result, R.id.retry_button);
        // Retry goes back to the choice of method, and the general container opens the same form
        // as the first test.
        RealNameActivity choice = follow(result, RealNameActivity.class);
        tap(choice, R.id.general_container);
        follow(choice, GeneralCertificationActivity.class);
    }

    @Test
    public void acceptorShowsAndCopiesThePlatformCoinAddressAndUploadsTheCertificate() throws Exception {
        UnderwriterActivity acceptor = launch(UnderwriterActivity.class);
        // The expected address for coin "6", taken from the test server's own wallet module.
        String address = WalletApi.address(SAMPLE_UID, "6");
        // The address text and the QR image arrive separately, so both are waited for.
        waitUntil("the address and its QR code", () -> text(acceptor, R.id.address_text_view).equals(address)
                && ((ImageView) acceptor.findViewById(R.id.qr_image_view)).getDrawable() != null);
        tap(acceptor, R.id.copy_address_button);
        assertEquals(address, clipboard());
        tap(acceptor, R.id.certificate_view);
        allowAndPick(acceptor);
        // The prompt over the certificate view hides once the picked file has been uploaded.
        waitUntil("the certificate", () -> acceptor.findViewById(R.id.certificate_prompt_view).getVisibility() == View.GONE);
    }

    @Test
    public void myContractsShowTheContractFigure() {
        MyContractActivity contracts = launch(MyContractActivity.class);
        // The contract figure is shown with four decimals.
        waitUntil("the figure", () -> text(contracts, R.id.contract_num_text_view).equals("2000.0000"));
    }

    @Test
    public void myContributionsListTheRecordsNewestFirst() {
        MyContributionActivity contributions = launch(MyContributionActivity.class);
        ViewGroup list = contributions.findViewById(R.id.recycler_view);
        // The list may not be laid out yet. Three children means all three seeded records are
        // shown, and the first of them is the newest.
        waitUntil("the records", () -> list != null && list.getChildCount() == 3);
        View newest = list.getChildAt(0);
        assertEquals("C2C交易", ((TextView) newest.findViewById(R.id.note_text)).getText().toString());
        assertEquals("3.0000", ((TextView) newest.findViewById(R.id.num_text)).getText().toString());
        assertNotNull(list.getChildAt(2));
    }
}
