package com.quatenix.dormelix.Classes.Mine.message;

/** EventBus event asking a page to close its activity; AccountSecuFragment finishes on it when finish is set. */
public class FinishModel {
    private boolean finish = true;

    public boolean isFinish() {
        return finish;
    }
}
