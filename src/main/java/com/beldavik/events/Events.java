/*
 * Defines plain message types grouped by topic as nested static classes. Most carry no data and
 * signal only through their class. A few hold one value set in the constructor and read through a
 * getter: a user, a branch-building layer, a loading flag or a color. BranchBuilding is a payload
 * base, and its Switch and Load subclasses differ from it and from each other only by type.
 */
package com.beldavik.events;

import com.beldavik.model.data.layer.BranchBuildingLayer;

public class Events {
    public static class Connection {
        public static class Lost {
        }

        public static class Restored {
        }
    }

    public static class TicketEvents {
        public static class Updated {
        }
    }

    public static class Tos {
        public static class UserShouldSign {
        }

        public static class UserAccept {
        }

        public static class UserReject {
        }
    }

    public static class User {
        public static class Change {
            /**
             * Must be fully qualified because the enclosing nested class is itself named User,
             * which would shadow the model type.
             */
            private final com.beldavik.model.data.model.User user;

            public Change(com.beldavik.model.data.model.User user) {
                this.user = user;
            }

            public com.beldavik.model.data.model.User getUser() {
                return user;
            }
        }

        public static class Logut {
        }

        public static class ResetLogin {
        }
    }

    public static class BranchBuilding {
        private final BranchBuildingLayer branchBuilding;

        public BranchBuilding(BranchBuildingLayer branchBuilding) {
            this.branchBuilding = branchBuilding;
        }

        public BranchBuildingLayer getBranchBuilding() {
            return branchBuilding;
        }

        /**
         * Adds no state; a check such as instanceof BranchBuilding is true for Switch and Load
         * alike, so code that must tell them apart has to test the subclass.
         */
        public static class Switch extends BranchBuilding {
            public Switch(BranchBuildingLayer branchBuilding) {
                super(branchBuilding);
            }
        }

        public static class Load extends BranchBuilding {
            public Load(BranchBuildingLayer branchBuilding) {
                super(branchBuilding);
            }
        }
    }

    public static class Loading {
        private final boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public boolean isLoading() {
            return isLoading;
        }
    }

    public static class AppConfig {
        public static class ColorChange {
            /**
             * Boxed Integer, so null can be passed in and is returned unchanged by getColor.
             */
            private Integer color;

            public ColorChange(Integer color) {
                this.color = color;
            }

            public Integer getColor() {
                return color;
            }
        }
    }

    public static class TutorialFinish {
        public TutorialFinish() {
        }
    }

    public static class OnHideKeyboard {

    }

    public static class OnMaintenanceIssue {
    }
}
