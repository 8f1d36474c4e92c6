package com.drarevel.click.fragments.fragment_navigation;

import androidx.fragment.app.Fragment;

/**
 * Committed by Navigation_List; it has no screen of its own yet.
 */
public class frg_daily_credit extends Fragment {
}
