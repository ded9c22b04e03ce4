/*
 * Lets the user enter a new password for an OAuth2 account, runs the change as an asynchronous
 * command and reports the result. onCreate resolves the account from the UUID extra. clickSubmit
 * starts the command, shows a progress dialog and keeps the command's Observable in a static
 * field. Because that field outlives the activity instance, a recreated activity finds it in
 * onCreate, shows the dialog again and resubscribes. accept receives the integer result code,
 * clears the static field and either closes the screen or shows a snackbar.
 */
package com.meltarix.portal.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.account.data.Account2;
import com.meltarix.portal.commands.login.ChangeOAuthPasswordCommand;
import com.meltarix.portal.injection.ApplicationComponent;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.dialog.GenericProgressDialogFragment;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.meltarix.portal.android.ui.ColoredSnackbar;

public class ChangeOAuthPasswordActivity extends AppCompatActivity implements Consumer<Integer> {
    /**
     * These are the result codes delivered to accept; any other value only dismisses the progress
     * dialog.
     */
    public static final int CHANGE_SUCESSFUL = 0;
    public static final int CHANGE_ERROR = 1;
    public static final int CHANGE_ACCOUNT_LOCKED = 2;
    /**
     * Extra for account UUID
     */
    private static final String EXTRA_ACCOUNT = "account";
    /**
     * Shared across instances so that a pending password change survives recreation of the
     * activity; it is non-null from submit until accept receives a result.
     */
    private static Observable changePasswordObservable;

    @BindView(R.id.change_password_email)
    TextView email;
    @BindView(R.id.change_password_password)
    EditText password;

    @BindView(R.id.change_password_submit)
    Button submit;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Account account;
    private GenericProgressDialogFragment progressDialogFragment;
    /**
     * Holds this instance's subscription only; disposing it in onDestroy detaches this activity
     * without clearing the static Observable.
     */
    private Disposable changePasswordDisposable;

    @Inject Preferences preferences;

    @Inject RxCommandExecutor rxCommandExecutor;

    /**
     * Builds an edit intent that carries the account UUID; the NEW_TASK flag lets it be started
     * from a context that is not an activity.
     */
    public static Intent createEditPasswordIntent(Context context, Account account) {
        Intent intent = new Intent(context, ChangeOAuthPasswordActivity.class);
        intent.setAction(Intent.ACTION_EDIT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ACCOUNT, account.getUuid());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        // The @Inject fields are filled here by hand from the application component.
        preferences = applicationComponent.getPreferences();
        rxCommandExecutor = applicationComponent.getRxCommandExecutor();
        setContentView(R.layout.account_change_password);

        // FLAG_SECURE keeps the window, including the password field, out of screenshots and
        // non-secure displays unless screenshots are enabled app-wide.
        if (!MailApplication.isScreenshotsEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        account = preferences.getAccount(getIntent().getStringExtra(EXTRA_ACCOUNT));

        // Only an existing OAuth2 account is handled. A missing UUID, an unknown account or one that
        // logs in with the legacy token closes the screen at once.
        if (account == null || !new Account2(account).getCapabilities().canUseOAuth2()) {
            finish();
            return;
        }

        email.setText(account.getLoginName());

        // A non-null Observable means a change started by an earlier instance is still pending, so
        // the progress dialog is shown again and this instance subscribes to receive its result.
        Observable changePasswordObservable = getChangePasswordObservable();
        if (changePasswordObservable != null) {
            showProgressDialog();
            changePasswordDisposable = changePasswordObservable.subscribe(this, new RxCommandExecutor.LogErrorAction(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (changePasswordDisposable != null) {
            changePasswordDisposable.dispose();
            changePasswordDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.change_password_submit)
    public void clickSubmit() {
        // An empty field gets an error message and no command is started.
        if (password.getText().length() > 0) {
            showProgressDialog();
            ChangeOAuthPasswordCommand command = new ChangeOAuthPasswordCommand(account, password.getText().toString());
            // The Observable is stored statically before subscribing, so a recreation between now
            // and the result still finds it.
            setChangePasswordObservable(rxCommandExecutor.asyncObservable(command));
            changePasswordDisposable = getChangePasswordObservable().subscribe(this, new RxCommandExecutor.LogErrorAction(this));
        } else {
            password.setError(getString(R.string.login_password_error_label));
        }
    }

    private void showProgressDialog() {
        // A fresh dialog is created on each call; accept dismisses whichever one was shown last.
        progressDialogFragment = GenericProgressDialogFragment
                .newInstance(R.string.change_password_title, R.string.change_password_is_being_checked, false);
        progressDialogFragment.show(getSupportFragmentManager(), "progressdialog");
    }

    @Override
    public void accept(Integer value) {
        progressDialogFragment.dismiss();
        // Clearing the static Observable here means a later recreation neither shows the dialog
        // nor subscribes again to a finished change.
        setChangePasswordObservable(null);
        if (value == CHANGE_SUCESSFUL) {
            finish();
        } else if (value == CHANGE_ERROR) {
            ColoredSnackbar.make(findViewById(R.id.toolbar), R.string.change_password_error_could_not_change, Snackbar.LENGTH_LONG)
                    .show();
        } else if (value == CHANGE_ACCOUNT_LOCKED) {
            // For a locked account the snackbar gets an action that opens the abuse-redirect URL
            // from resources in a browser.
            ColoredSnackbar.make(findViewById(R.id.toolbar), R.string.account_setup_account_locked_error_message, Snackbar.LENGTH_LONG)
                    .setAction(R.string.account_setup_account_locked_action, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = getString(R.string.mobileAbuseRedirectLink);
                            startActivity(getBrowserLaunchIntent(url));
                        }
                    }).show();
        }
    }

    /**
     * @param url
     *            - url to be open by the launched browser/custom-tab
     * @return intent to be passed to startActivity(intent)
     */
    private Intent getBrowserLaunchIntent(String url) {
        // The Custom Tabs session extra, even with a null value, asks a browser that supports
        // Custom Tabs to open the URL in a custom tab tinted with the given toolbar color; other
        // browsers handle it as a plain view intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putString("android.support.customtabs.extra.SESSION", null);
        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(
                R.color.customChromeTabActionBarColor));
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Static accessors used by onCreate, clickSubmit and accept; null means no change is pending.
     */
    public static Observable getChangePasswordObservable() {
        return changePasswordObservable;
    }

    public static void setChangePasswordObservable(Observable changePasswordObservable) {
        ChangeOAuthPasswordActivity.changePasswordObservable = changePasswordObservable;
    }
}
