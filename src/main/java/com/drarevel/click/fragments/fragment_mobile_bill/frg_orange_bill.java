/*
 * Shows the shared operator bill layout, titled with entry 1 of the operators array, and hands the
 * toolbar's back tap to the host through Click_Orange. setListener must be called before the user
 * taps back, because the tap calls the listener without a null check.
 */
package com.drarevel.click.fragments.fragment_mobile_bill;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.drarevel.click.R;

/**
 * The bill screen of Orange: a toolbar whose back returns to the operator list.
 */
public class frg_orange_bill extends Fragment {
    Click_Orange listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_operator_bill, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar_bill);
        // Index 1 is the same position that frg_mobil_bill sends to onItemClick_Orangebill.
        toolbar.setTitle(getResources().getStringArray(R.array.operators)[1]);
        String lang = getActivity().getSharedPreferences("lang", Context.MODE_PRIVATE).getString("key_lang", "ar");
        // Only en gets the left arrow; ar, which is the default, and every other code get the
        // right one.
        toolbar.setNavigationIcon(lang.equals("en") ? R.drawable.left__arrow : R.drawable.right__arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickBack_Org();
            }
        });
        return view;
    }

    public void setListener(Click_Orange listener) {
        this.listener = listener;
    }

    public interface Click_Orange {
        void clickBack_Org();
    }
}
