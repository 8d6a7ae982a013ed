/*
 * A fragment that carries a caller-supplied Bundle nested inside its arguments and shows the
 * fragment_test layout; newInstance wraps the bundle under the key "bundle", and onCreate unwraps
 * it into the field.
 */
package com.example.lenovo.weart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lenovo.weart.R;

public class TestFragment extends Fragment {
    private Bundle bundle;

    public static TestFragment newInstance(Bundle bundle){
        TestFragment fragment = new TestFragment();
        Bundle bundle1 = new Bundle();
        // The bundle is nested rather than used directly as the arguments, so onCreate must read
        // it back with the same key.
        bundle1.putBundle("bundle", bundle);
        fragment.setArguments(bundle1);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            bundle = getArguments().getBundle("bundle");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test,container,false);
    }
}
