/*
 * Refreshes the parent activity each time one of the basic-info text fields has been edited. One
 * watcher is created per field, and kind tells which field it serves. beforeTextChanged and
 * onTextChanged only route by kind to per-field hooks with empty bodies, so they have no effect.
 * afterTextChanged makes the same refreshParentActivity call on the shared fragment for every
 * kind, so the host is told after every edit.
 */
package com.torrozo.app.fragment.profile;

import android.text.Editable;
import android.text.TextWatcher;

public final class BasicInfoTextWatcher implements TextWatcher {
    // Identifies which input field this watcher observes.
    public final int kind;
    public final BasicInfoFragment fragment;

    public BasicInfoTextWatcher(BasicInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Before-change hooks, all with empty bodies; p, b and c carry TextWatcher's start, count and
     * after values.
     */
    private final void beforeFirstFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void beforeSecondFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void beforeThirdFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void beforeFourthFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void beforeFifthFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void beforeSixthFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void beforeOtherFieldChanged(CharSequence s, int p, int b, int c) {
    }
    /**
     * On-change hooks, also empty; here p, b and c carry TextWatcher's start, before and count
     * values.
     */
    private final void onFirstFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void onSecondFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void onThirdFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void onFourthFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void onFifthFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void onSixthFieldChanged(CharSequence s, int p, int b, int c) {
    }
    private final void onOtherFieldChanged(CharSequence s, int p, int b, int c) {
    }

    /**
     * Called by the platform before each edit to a watched field; only picks the matching empty
     * hook.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int p, int b, int c) {
      switch (kind) {
        case 0:
          beforeFirstFieldChanged(s, p, b, c);
          break;
        case 1:
          beforeSecondFieldChanged(s, p, b, c);
          break;
        case 2:
          beforeThirdFieldChanged(s, p, b, c);
          break;
        case 3:
          beforeFourthFieldChanged(s, p, b, c);
          break;
        case 4:
          beforeFifthFieldChanged(s, p, b, c);
          break;
        case 5:
          beforeSixthFieldChanged(s, p, b, c);
          break;
        default:
          beforeOtherFieldChanged(s, p, b, c);
          break;
      }
    }

    @Override
    public final void onTextChanged(CharSequence s, int p, int b, int c) {
      switch (kind) {
        case 0:
          onFirstFieldChanged(s, p, b, c);
          break;
        case 1:
          onSecondFieldChanged(s, p, b, c);
          break;
        case 2:
          onThirdFieldChanged(s, p, b, c);
          break;
        case 3:
          onFourthFieldChanged(s, p, b, c);
          break;
        case 4:
          onFifthFieldChanged(s, p, b, c);
          break;
        case 5:
          onSixthFieldChanged(s, p, b, c);
          break;
        default:
          onOtherFieldChanged(s, p, b, c);
          break;
      }
    }

    /**
     * Runs once the edit is in the Editable, so refreshParentActivity sees the final text. A
     * programmatic setText on a watched field triggers this too. Every branch makes the same call,
     * so a kind outside 0 to 5 still refreshes through the default case.
     */
    @Override
    public final void afterTextChanged(Editable e) {
      switch (kind) {
        case 0:
          final BasicInfoFragment fragment0 = fragment;
          fragment0.refreshParentActivity();
          break;
        case 1:
          final BasicInfoFragment fragment1 = fragment;
          fragment1.refreshParentActivity();
          break;
        case 2:
          final BasicInfoFragment fragment2 = fragment;
          fragment2.refreshParentActivity();
          break;
        case 3:
          final BasicInfoFragment fragment3 = fragment;
          fragment3.refreshParentActivity();
          break;
        case 4:
          final BasicInfoFragment fragment4 = fragment;
          fragment4.refreshParentActivity();
          break;
        case 5:
          final BasicInfoFragment fragment5 = fragment;
          fragment5.refreshParentActivity();
          break;
        default:
          final BasicInfoFragment fragment6 = fragment;
          fragment6.refreshParentActivity();
          break;
      }
    }
}
