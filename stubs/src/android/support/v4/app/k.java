/*
 * Stand-in for the support library's DialogFragment (shrunk member names): a platform
 * android.app.DialogFragment whose lifecycle calls go to the shrunk names that subclasses override.
 */
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

public class k extends android.app.DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }

    /** onCreateDialog */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        c();
    }

    /** onStart */
    public void c() {
        super.onStart();
    }

    /** getArguments */
    public Bundle g() {
        return getArguments();
    }

    /** getActivity */
    public Activity h() {
        return getActivity();
    }

    /** getResources */
    public Resources i() {
        return getResources();
    }

    /** getString */
    public String a(int resId) {
        return getString(resId);
    }

    public void show(FragmentManager manager, String tag) {
        show(manager.platform, tag);
    }
}
