// Generated-style view binding, written by hand: selection_bottom_sheet_dialog (SelectionBottomSheetDialog's content).
package com.branelor.selectionbottomdialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.branelor.chippewahillsmi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class SelectionBottomSheetDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialTextView tvTitle;
    public final TextInputLayout tilSearch;
    public final TextInputEditText folderNameResetInput;
    public final MaterialButton clearAllBtn;
    public final RecyclerView rvList;
    public final TextView tvNoResults;

    private SelectionBottomSheetDialogBinding(LinearLayout rootView, MaterialTextView tvTitle, TextInputLayout tilSearch,
            TextInputEditText folderNameResetInput, MaterialButton clearAllBtn, RecyclerView rvList, TextView tvNoResults) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tilSearch = tilSearch;
        this.folderNameResetInput = folderNameResetInput;
        this.clearAllBtn = clearAllBtn;
        this.rvList = rvList;
        this.tvNoResults = tvNoResults;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectionBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.selection_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectionBottomSheetDialogBinding bind(View rootView) {
        int id = R.id.tv_title;
        MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            id = R.id.til_search;
            TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
            if (tilSearch != null) {
                id = R.id.folder_name_reset_input;
                TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
                if (input != null) {
                    id = R.id.clear_all_btn;
                    MaterialButton clearAllBtn = ViewBindings.findChildViewById(rootView, id);
                    if (clearAllBtn != null) {
                        id = R.id.rv_list;
                        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
                        if (rvList != null) {
                            id = R.id.tv_no_results;
                            TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
                            if (tvNoResults != null) {
                                return new SelectionBottomSheetDialogBinding((LinearLayout) rootView, tvTitle, tilSearch, input,
                                        clearAllBtn, rvList, tvNoResults);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
