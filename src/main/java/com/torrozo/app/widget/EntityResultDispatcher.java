/*
 * Holds only an action number, with no popup reference, and hands a DefaultEntity result to a
 * static handler picked by that number. The error set is 0, 1, 3, 5, 6, 8, 10, 11, 13 to 22 and 24
 * to 28. The data set is 2, 4, 7, 9 and 12. The two sets never overlap, and each switch sends
 * unmatched values to its default.
 */
package com.torrozo.app.widget;

import com.torrozo.app.entity.DefaultEntity;

import callback.ErrorCallback;
import callback.DataCallback;

/**
 * Dispatches request results that need no popup instance; the action selects the target handler.
 */
public final class EntityResultDispatcher implements ErrorCallback, DataCallback {

    /**
     * Fixed at construction and read by both switches, so one number picks a handler on each side.
     */
    public final int action;

    public EntityResultDispatcher(int action) {
        this.action = action;
    }

    @Override
    public void onError(Object data) {
        // The cast runs before the switch, so a payload of another type throws ClassCastException
        // before any handler is reached. A null payload is passed through to the handler.
        DefaultEntity entity = (DefaultEntity) data;
        switch (action) {
            case 0: ContractExtendIncompletePop.onIncompleteError(entity); break;
            case 1: ChatActionPopup.onRequestFailed(entity); break;
            case 3: DNDPop.onFirstError(entity); break;
            case 5: DNDPop.onSecondError(entity); break;
            case 6: HavePendingContractExPaymentPop.onContractExtensionError(entity); break;
            case 8: HskpBatchEditTipPop.onFirstError(entity); break;
            case 10: HskpBatchEditTipPop.onSecondError(entity); break;
            case 11: HskpCancelTipPop.onCancelError(entity); break;
            case 13: HskpEditTaskPop.onEditError(entity); break;
            case 14: IotACPop.onControlError(entity); break;
            case 15: IotAPPop.onControlError(entity); break;
            case 16: LoginMethodUpdatePop.onFirstError(entity); break;
            case 17: LoginMethodUpdatePop.onSecondError(entity); break;
            case 18: PayWalletPop.onPayError(entity); break;
            case 19: PrivacyC2CPop.onFirstError(entity); break;
            case 20: PrivacyC2CPop.onSecondError(entity); break;
            case 21: PrivacySettingPop.onSettingError(entity); break;
            case 22: ProfileCustomInterestPop.onInterestError(entity); break;
            case 24: ProfileViewQuestionPop.onFirstError(entity); break;
            case 25: ProfileViewQuestionPop.onSecondError(entity); break;
            case 26: ProfileViewQuestionPop.onThirdError(entity); break;
            case 27: RerentRulesPop.onServiceFeeError(entity); break;
            case 28: StartRerentPop.onFirstError(entity); break;
            // Every unmatched value ends here; for example, 2 and 29 both reach
            // StartRerentPop.onSecondError.
            default: StartRerentPop.onSecondError(entity); break;
        }
    }

    @Override
    public void onData(Object data) {
        DefaultEntity entity = (DefaultEntity) data;
        switch (action) {
            case 2: DNDPop.onFirstData(entity); break;
            case 4: DNDPop.onSecondData(entity); break;
            case 7: HskpBatchEditTipPop.onFirstData(entity); break;
            case 9: HskpBatchEditTipPop.onSecondData(entity); break;
            case 12: HskpEditTaskPop.onEditData(entity); break;
            // Any value other than the five listed, such as 0 or 23, reaches
            // ProfileViewQuestionPop.onRequestData.
            default: ProfileViewQuestionPop.onRequestData(entity); break;
        }
    }
}
