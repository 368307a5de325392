/*
 * Composable callback that takes a Composer and an Integer. It casts the Integer but does not
 * otherwise use it. By kind, it renders either VideoScreensKt.PinAction or DialogsKt.ActionDialog,
 * passing the captured onDismiss, host and config, and then returns Unit. Kind 0 selects PinAction
 * and every other kind selects ActionDialog.
 */
package app.browse.ui;

import app.dialogs.DialogsKt;
import app.main.ZeusAppViewModel;
import i1.Composer;
import kp.a_2;
import kp.n_2;
import app.ui9.Unit;

public final class DialogContent implements n_2 {
    public final int kind;
    public final ZeusAppViewModel host;
    public final a_2 onDismiss;
    public final v1.p_2 config;

    /**
     * The index argument is ignored and kind is always 0, so instances built here always render
     * PinAction.
     */
    public DialogContent(ZeusAppViewModel host, a_2 onDismiss, v1.p_2 config, int index) {
        this.kind = 0;
        this.host = host;
        this.onDismiss = onDismiss;
        this.config = config;
    }

    /**
     * The int i is not stored; only kind decides the branch taken in invoke.
     */
    public DialogContent(ZeusAppViewModel host, v1.p_2 config, a_2 onDismiss, int i, int kind) {
        this.kind = kind;
        this.host = host;
        this.config = config;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object target, Object intParam) {
        Composer composer = (Composer) target;
        ((Integer) intParam).getClass();
        
        // Kind 1 and the default branch make the same call with the same arguments, so only zero
        // versus non-zero changes what is rendered.
        switch (this.kind) {
            case 0:
                VideoScreensKt.PinAction(
                    i1.b_2.F(1), 
                    composer, 
                    this.onDismiss, 
                    this.host, 
                    this.config
                );
                break;
                
            case 1:
                DialogsKt.ActionDialog(
                    i1.b_2.F(49), 
                    composer, 
                    this.onDismiss, 
                    this.host, 
                    this.config
                );
                break;
                
            default:
                DialogsKt.ActionDialog(
                    i1.b_2.F(49), 
                    composer, 
                    this.onDismiss, 
                    this.host, 
                    this.config
                );
                break;
        }

        return Unit.INSTANCE;
    }
}
