/*
 * Registers a store package with a referrer service and an intent filter in Robolectric's package
 * manager, then binds that component to an in-process IGetInstallReferrerService stub. An
 * install-referrer client that binds to the service therefore reaches the stub and receives the
 * given referrer text. install must run before the client connects, since the binding exists only
 * once it has been set.
 */
package com.jalsania.fantasy.sports.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Plays the Play Store's install-referrer service, which hands the app the link it came from. */
final class InstallReferrerService {
    /**
     * The component that an install-referrer client binds to; the same name serves as the package
     * entry, the service and the binding key.
     */
    private static final ComponentName SERVICE = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

    static void install(String referrer) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = SERVICE.getPackageName();
        store.versionCode = 80837300;
        packageManager.installPackage(store);
        packageManager.addServiceIfNotPresent(SERVICE);
        // The client looks up the service by this bind action, so without the filter the lookup
        // finds nothing.
        packageManager.addIntentFilterForService(SERVICE, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Makes bindService for this component deliver the stub below as the bound binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(SERVICE,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle details = new Bundle();
                        details.putString("install_referrer", referrer);
                        return details;
                    }
                });
    }
}
