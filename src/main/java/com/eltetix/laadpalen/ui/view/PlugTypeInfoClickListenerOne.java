/*
 * A click listener that briefly toasts the Type 1 plug information text, using the context
 * ChargingPlugTypesView passes in when it wires up its icons.
 */
package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.eltetix.laadpalen.StringIds;

final class PlugTypeInfoClickListenerOne implements View.OnClickListener {
    public final void onClick(View it){
        Toast.makeText(this.context, StringIds.plug_type_1_info, Toast.LENGTH_SHORT).show();
    }

    PlugTypeInfoClickListenerOne(Context context) {
        this.context = context;
    }

    final Context context;
}
