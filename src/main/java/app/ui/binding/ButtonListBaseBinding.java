/*
 * Abstract base for account screens that holds a RecyclerView, four MaterialButton references and
 * the current Secret in mAccount. Subclasses supply the views, implement setAccount and read
 * mAccount when they bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Secret;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonListBaseBinding extends e_2 {

    
    public final RecyclerView recyclerView;
    
    public final MaterialButton firstButton;
    
    public final MaterialButton secondButton;
    
    public final MaterialButton thirdButton;
    
    public final MaterialButton fourthButton;
    
    public Secret mAccount;
    
    public ButtonListBaseBinding(View _root, RecyclerView recyclerView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton) {
        // Calls the e_2 constructor with 0 and a null third argument. The view references are
        // stored only after that call returns, so they are still unset while it runs.
        super(0, _root, null);
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
    public abstract void setAccount(Secret Account);
    
}
