/*
 * Stand-in for the support library's Fragment (shrunk member names): a platform android.app.Fragment
 * whose lifecycle calls go to the shrunk names that subclasses override.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        d(savedInstanceState);
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /** setRetainInstance */
    public void d(boolean retain) {
        setRetainInstance(retain);
    }

    /** getActivity */
    public Activity h() {
        return getActivity();
    }

    /** the fragment's view */
    public View r() {
        return getView();
    }
}
