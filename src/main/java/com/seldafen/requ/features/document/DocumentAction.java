package com.seldafen.requ.features.document;

/**
 * Defines the document screen's actions; its only case, GoBack, is a singleton whose equals
 * accepts any GoBack, with a fixed hash code and name for logging.
 */
public interface DocumentAction {
    final class GoBack implements DocumentAction {

        public static final GoBack INSTANCE = new GoBack();

        private GoBack() {}

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (!(o instanceof GoBack)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -1709894743;
        }

        @Override
        public String toString() {
            return "GoBack";
        }
    }
}
