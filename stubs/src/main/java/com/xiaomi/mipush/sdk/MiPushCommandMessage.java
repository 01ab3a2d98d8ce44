// Stand-in for the Mi Push SDK's MiPushCommandMessage (library not served by the registry): the result of one command such as "register".
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private String command;
    private List<String> commandArguments;
    private long resultCode;
    private String reason;
    private String category;
    private List<String> autoMarkPkgs;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public void setCommandArguments(List<String> commandArguments) {
        this.commandArguments = commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAutoMarkPkgs(List<String> autoMarkPkgs) {
        this.autoMarkPkgs = autoMarkPkgs;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", commandArguments=" + commandArguments
                + ", resultCode=" + resultCode + ", reason=" + reason + ", category=" + category
                + ", autoMarkPkgs=" + autoMarkPkgs + "}";
    }
}
