/*
 * Handles one remote-control event for a text field. Typed text is forwarded to $onChange.
 * Keyboard actions show or hide $focusManager, call $onDone, or send a key press to $view. Up key
 * events on codes 19 to 22 call f on $controller, and code 4 hides the focus manager and calls
 * $onBack. Every event is acted on only while the $focused value is true, and key events are also
 * dropped within 100 ms of the time read from $lastHomePress. invoke runs the body at once on a
 * fresh copy, so nothing here suspends.
 */
package app.remote.sync;

import android.view.KeyEvent;
import android.view.View;

import app.core.Logger2;

import app.core2.LogState;

import app.remote.KeyEvent2;
import app.remote.KeyboardActionEvent;
import app.remote.KeyboardActionType;
import app.remote.KeyboardInput;

import com.garralia.remote.events.RemoteEvent;

import errors.InvalidStateException;

import i1.g1_2;
import i1.p2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.coroutines2.o2_2;

public final class TextFieldSyncCoroutine
    extends SuspendLambda implements Function2<Object, Object, Object> {
        public final a2.j_2 $controller;
        public final Function0 $onBack;
        public final p2_2 $focused;
        public final Function0 $onDone;
        public final String $tag;
        public final View $view;
        public final g1_2 $lastHomePress;
        public final Function1 $onChange;
        public final o2_2 $focusManager;
        /**
         * Holds the event given to create; invokeSuspend reads it back as a RemoteEvent.
         */
        public Object L$0;

        /**
         * The parameter order differs from the field declaration order; create must pass the
         * values back in this constructor order, or state and callbacks get mixed up.
         */
        public TextFieldSyncCoroutine(p2_2 mutableState, Function1 function1, o2_2 focusManager2, Function0 function02, View view, g1_2 mutableFlow, String string, a2.j_2 appViewState, Function0 function03, Continuation continuation) {
            super(2, continuation);
            $focused = mutableState;
            $onChange = function1;
            $focusManager = focusManager2;
            $onDone = function02;
            $view = view;
            $lastHomePress = mutableFlow;
            $tag = string;
            $controller = appViewState;
            $onBack = function03;
        }

        @Override
        public final Continuation create(Object object, Continuation continuation) {
            Continuation continuation2 = continuation;
            TextFieldSyncCoroutine textFieldSyncCoroutine = new TextFieldSyncCoroutine($focused, $onChange, $focusManager, $onDone, $view, $lastHomePress, $tag, $controller, $onBack, continuation2);
            // Storing the argument here is how the event reaches invokeSuspend, which only
            // receives the resume value.
            textFieldSyncCoroutine.L$0 = object;
            return textFieldSyncCoroutine;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            // Anything that is not a RemoteEvent fails this cast. A RemoteEvent of a type none of
            // the branches below checks falls through to the final return and does nothing.
            RemoteEvent remoteEvent = (RemoteEvent)this.L$0;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            uo.r_2.p(object);
            if (remoteEvent instanceof KeyboardInput) {
                Object logState = LogState.INSTANCE;
                // The text may be null; it is logged as 0 chars, but $onChange still gets the null
                // as it is.
                String text = ((KeyboardInput)remoteEvent).getText();
                // Only the length is logged, as the typed text may be a password.
                Logger2.debug("TextFieldSync", "KeyboardInput: focused: " + $focused + ": " + (text == null ? 0 : text.length()) + " chars", null);
                // While the text field is unfocused, input is logged and then dropped.
                if (((Boolean)$focused.getValue()).booleanValue()) {
                    $onChange.invoke(text);
                }
            } else if (remoteEvent instanceof KeyboardActionEvent) {
                Object logState = LogState.INSTANCE;
                KeyboardActionType action = ((KeyboardActionEvent)remoteEvent).action;
                Logger2.debug("TextFieldSync", "KeyboardAction: focused: " + $focused + ": " + action, null);
                if (((Boolean)$focused.getValue()).booleanValue()) {
                    // Branches on the ordinal of KeyboardActionType, so reordering that enum's
                    // constants changes which branch runs.
                    switch (action.ordinal()) {
                        case 0: {
                            // Ordinal 0 shows the focus manager, when there is one, before calling
                            // $onDone; $onDone runs even when $focusManager is null.
                            if ($focusManager != null) {
                                $focusManager.show();
                            }
                            $onDone.invoke();
                            return Unit.INSTANCE;
                        }
                        case 1: {
                            // Ordinal 1 only hides the focus manager and calls no callback.
                            if ($focusManager != null) {
                                $focusManager.hide();
                            }
                            return Unit.INSTANCE;
                        }
                        case 2: {
                            // Ordinal 2 dispatches a down event and then an up event for key code
                            // 66 to $view, so the view sees one complete press.
                            KeyEvent keyEvent = new KeyEvent(0, 66);
                            $view.dispatchKeyEvent(keyEvent);
                            $view.dispatchKeyEvent(new KeyEvent(1, 66));
                            return Unit.INSTANCE;
                        }
                    }
                    // Any ordinal above 2 lands here and throws, so adding a KeyboardActionType
                    // constant needs a new branch above.
                    throw new InvalidStateException(0);
                }
            } else if (remoteEvent instanceof KeyEvent2) {
                // elapsed is the current clock minus the value from $lastHomePress.g(); with g()
                // at 1 000 and the clock at 1 050, elapsed is 50 and the key is ignored.
                long elapsed = System.currentTimeMillis() - $lastHomePress.g();
                // Both conditions gate every key event, including the back key.
                if (((Boolean)$focused.getValue()).booleanValue() && elapsed > 100L) {
                    KeyEvent2 keyEvent2 = (KeyEvent2)remoteEvent;
                    // Only events whose action field equals 1 are handled; key events with any
                    // other action value are ignored.
                    if (keyEvent2.action == 1) {
                        int keyCode = keyEvent2.keyCode;
                        // Key code 4 takes the back path in the else branch; every other code goes
                        // through the switch.
                        if (keyCode != 4) {
                            switch (keyCode) {
                                // $controller is declared as a2.j_2 but cast to a2.n_2 in each
                                // direction branch, so a controller of another type throws
                                // ClassCastException on any of codes 19 to 22.
                                case 19: {
                                    Object logState = LogState.INSTANCE;
                                    Logger2.debug("TextFieldSync", "(" + $tag + ") KEYCODE_DPAD_UP", null);
                                    ((a2.n_2)$controller).f(5);
                                    break;
                                }
                                case 20: {
                                    Object logState = LogState.INSTANCE;
                                    Logger2.debug("TextFieldSync", "(" + $tag + ") KEYCODE_DPAD_DOWN", null);
                                    ((a2.n_2)$controller).f(6);
                                    break;
                                }
                                case 21: {
                                    Object logState = LogState.INSTANCE;
                                    Logger2.debug("TextFieldSync", "(" + $tag + ") KEYCODE_DPAD_LEFT", null);
                                    ((a2.n_2)$controller).f(3);
                                    break;
                                }
                                case 22: {
                                    Object logState = LogState.INSTANCE;
                                    Logger2.debug("TextFieldSync", "(" + $tag + ") KEYCODE_DPAD_RIGHT", null);
                                    ((a2.n_2)$controller).f(4);
                                    break;
                                }
                                // Other key codes are ignored without logging.
                                default:
                                    break;
                            }
                        } else {
                            // Back key
                            if ($focusManager != null) {
                                $focusManager.hide();
                            }
                            // $onBack runs even when there is no $focusManager to hide.
                            $onBack.invoke();
                        }
                    }
                }
            }
            // Every path that does not return or throw earlier ends here.
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            // The first argument must be a RemoteEvent. The body runs at once on a fresh instance,
            // and invoke always returns Unit.
            TextFieldSyncCoroutine textFieldSyncCoroutine = (TextFieldSyncCoroutine)this.create((RemoteEvent)object, (Continuation)object2);
            Unit unit = Unit.INSTANCE;
            textFieldSyncCoroutine.invokeSuspend(unit);
            return unit;
        }
    }
