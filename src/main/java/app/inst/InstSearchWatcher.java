/*
 * Turns each edit of the keyword box in ChooseInstActivity into a fresh search. Only
 * afterTextChanged acts: it swaps the visible lists, resets the paging state, normalises the
 * keyword, picks the search field and calls loadSearchInsts.
 */
package app.inst;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cool.welearn.xsz.page.inst.ChooseInstActivity;

import java.util.ArrayList;

public class InstSearchWatcher implements TextWatcher {

    public final ChooseInstActivity activity;

    public InstSearchWatcher(ChooseInstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.mClearKeyword.setVisibility( s.length() > 0 ? View.VISIBLE: View.GONE);
        // The length check uses the untrimmed text, so one character keeps the earlier list, while
        // "  " passes and becomes an empty keyword.
        if( s.length() < 2 )
            return;

        activity.mRvNearbyInstList.setVisibility( View.GONE );
        activity.mLayoutCreateInst.setVisibility( View.GONE );
        activity.mRvSearchInstList.setVisibility( View.VISIBLE );

        // Paging restarts at offset 0 with a new empty list, so the previous keyword's results are
        // cleared.
        activity.searchOffset = 0;
        activity.searchInstList = new ArrayList<>();
        activity.searchAdapter.setNewData( activity.searchInstList );

        activity.keyword = s.toString().trim();
        activity.keyword = activity.keyword.toUpperCase();

        String keyword = activity.keyword;
        boolean search4InstNamePinYin = true;
        // Any non-letter ends the scan: "pku" becomes "PKU" and searches InstNamePinYin, "pku1"
        // searches InstName, and an empty keyword keeps InstNamePinYin.
        for(int i=0; i<keyword.length(); i++) {
            char c = keyword.charAt(i);
            if(    (c >= 'a' && c <= 'z')
                    || (c >= 'A' && c <= 'Z'))
                continue;
            else {
                search4InstNamePinYin = false;
                break;
            }
        }
        if( search4InstNamePinYin )
            activity.area = "InstNamePinYin";
        else
            activity.area = "InstName";

        activity.loadSearchInsts();
    }
}
