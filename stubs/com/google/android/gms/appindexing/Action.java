// Stand-in for play-services-appindexing's Action (no registry serves the library): an action type on a Thing
// with a status.
package com.google.android.gms.appindexing;

import java.util.Objects;

public final class Action {
    private final String type;
    private final Thing object;
    private final String actionStatus;

    Action(String type, Thing object, String actionStatus) {
        this.type = type;
        this.object = object;
        this.actionStatus = actionStatus;
    }

    public String getType() {
        return type;
    }

    public Thing getObject() {
        return object;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Action)) return false;
        Action other = (Action) o;
        return Objects.equals(type, other.type) && Objects.equals(object, other.object)
                && Objects.equals(actionStatus, other.actionStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, object, actionStatus);
    }

    public static final class Builder {
        private final String type;
        private Thing object;
        private String actionStatus;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            this.actionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(type, object, actionStatus);
        }
    }
}
