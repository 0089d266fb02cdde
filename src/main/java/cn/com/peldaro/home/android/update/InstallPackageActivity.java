/*
 * Installs an APK whose path arrives as an intent extra, first obtaining the unknown-sources
 * install permission on Android O and later. start puts the path into the launch intent, and
 * onCreate reads it and either installs at once or requests the permission. A refusal opens the
 * system settings screen, whose result returns through onActivityResult. Every route to
 * installation goes through startInstall, which reaches installApk to launch the package
 * installer.
 */
package cn.com.peldaro.home.android.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.os.BuildCompat;

import cn.com.peldaro.home.android.R;

import com.tool.common.base.BaseActivity;
import com.tool.common.util.ToastUtils;
import com.tool.common.util.IntentUtils;

import injector.AutoLaunch;
import injector.ViewInjector;

import java.io.File;

@AutoLaunch
public class InstallPackageActivity extends BaseActivity {

    private static final String APK_PATH_KEY = "KEY_APK_PATH";

    /**
     * Matched in onActivityResult for the settings screen, while the other code is matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_UNKNOWN_SOURCES = 0x42;
    private static final int REQUEST_INSTALL_PERMISSION = 1000;

    /**
     * Set in onCreate and read again by the later permission and settings results.
     */
    private String apkPath;


    private void installApk(Context context, String apkPath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags overwrites existing flags, so it must come before addFlags; swapping
                // the two would drop the new-task and clear-top flags.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(apkPath));
            } else {
                uri = Uri.fromFile(new File(apkPath));
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            IntentUtils.startActivityFromContext(context, intent);
            // The activity closes only after the installer starts; if any step throws, the
            // exception is printed and this screen stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startInstall(String apkPath) {
        // On Android R and later, installation waits for ApkPathCache to hand back an APK path for
        // doInstall; earlier versions install the given path directly.
        if (BuildCompat.isAtLeastR()) {
            ApkPathCache.INSTANCE.fetchCachedApk(apkPath, apk -> doInstall(apk));
        } else {
            installApk(this, apkPath);
        }
    }

    private void doInstall(String apkPath) throws Exception {
        installApk(this, apkPath);
    }

    public static void start(Context context, String apkPath) {
        Intent intent = new Intent(context, InstallPackageActivity.class);
        intent.putExtra(APK_PATH_KEY, apkPath);
        IntentUtils.startActivityFromContext(context, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the settings screen retries the install; any other result shows a
        // toast and closes.
        if (requestCode == REQUEST_UNKNOWN_SOURCES) {
            if (resultCode == RESULT_OK) {
                startInstall(apkPath);
            } else {
                ToastUtils.showToast("请授予安装权限再进行安装");
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_package);
        ViewInjector.inject(this);

        apkPath = getIntent().getStringExtra(APK_PATH_KEY);

        // canRequestPackageInstalls exists from Android O; below that no per-app install
        // permission is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!hasInstallPermission) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                        REQUEST_INSTALL_PERMISSION);
            } else {
                startInstall(apkPath);
            }
        } else {
            startInstall(apkPath);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result opens this app's unknown-sources settings page, and the flow
        // continues in onActivityResult.
        if (requestCode == REQUEST_INSTALL_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startInstall(apkPath);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_UNKNOWN_SOURCES);
            }
        }
    }


}
