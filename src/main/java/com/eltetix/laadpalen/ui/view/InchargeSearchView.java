package com.eltetix.laadpalen.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltetix.laadpalen.databinding.ViewSearchBarBinding;

import io.reactivex.Observable;

/**
 * The search bar: a text field with a back icon before it and a clear icon after it. The text
 * field's hint is set by the screen; each edit of the text is emitted by the observable.
 */
public class InchargeSearchView extends LinearLayout {
   private final ViewSearchBarBinding binding;

   public InchargeSearchView(Context context) {
      this(context, null);
   }

   public InchargeSearchView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public InchargeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this);
      binding.clearIcon.setOnClickListener(v -> binding.searchField.setText(""));
   }

   public EditText getSearchEditText() {
      return binding.searchField;
   }

   public ImageView getBackImageView() {
      return binding.searchIcon;
   }

   public String getSearchText() {
      return binding.searchField.getText().toString();
   }

   public void setSearchHint(String hint) {
      binding.searchField.setHint(hint);
   }

   /**
    * Emits the text after each change, for as long as the subscription lasts.
    */
   public Observable<String> getSearchTextObservable() {
      return Observable.create(emitter -> {
         TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
               emitter.onNext(s.toString());
            }
         };
         binding.searchField.addTextChangedListener(watcher);
         emitter.setCancellable(() -> binding.searchField.removeTextChangedListener(watcher));
      });
   }
}
