/*
 * Shows the operators array as a list and turns each tap into one of five itemClick callbacks; the
 * toolbar's back arrow calls backMain. The host must pass its itemClick through setListener before
 * any tap, because both listeners call it without a null check. Positions 1 to 3 line up with the
 * array indices that frg_orange_bill, frg_etislat_bill and frg_etislat_kh use for their titles.
 */
package com.drarevel.click.fragments.fragment_mobile_bill;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.drarevel.click.R;

/**
 * The list of the five operators; a tap opens that operator's bill screen through the host.
 */
public class frg_mobil_bill extends Fragment {
    itemClick itemClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_mobil_bill, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar_mobile_bill);
        // The left arrow appears only for the exact code en, and the right arrow for ar and every
        // other code.
        toolbar.setNavigationIcon(getLangCode().equals("en") ? R.drawable.left__arrow : R.drawable.right__arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.backMain();
            }
        });
        ListView list = view.findViewById(R.id.operatorList);
        // Rows follow the order of the operators array, so the array and the position checks below
        // must agree.
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.operators)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // same order as the "operators" array
                if (position == 0) {
                    itemClick.onItemClick_Vodbill();
                } else if (position == 1) {
                    itemClick.onItemClick_Orangebill();
                } else if (position == 2) {
                    itemClick.onItemClick_Etislatbill();
                } else if (position == 3) {
                    itemClick.onItemClick_Etislatkh();
                } else {
                    // Any position from 4 on lands here, so an extra entry in operators would also
                    // call onItemClick_We.
                    itemClick.onItemClick_We();
                }
            }
        });
        return view;
    }

    /**
     * Reads the same lang preference as the activities and defaults to ar.
     */
    private String getLangCode() {
        SharedPreferences share = getActivity().getSharedPreferences("lang", Context.MODE_PRIVATE);
        return share.getString("key_lang", "ar");
    }

    public void setListener(itemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface itemClick {
        void onItemClick_Vodbill();

        void onItemClick_Orangebill();

        void onItemClick_Etislatbill();

        void onItemClick_Etislatkh();

        void onItemClick_We();

        void backMain();
    }
}
