package com.tapsdk.tapad.group;

/**
 * Stand-in for the Dirichlet ad SDK's configuration; its Builder takes the values and keeps none.
 */
public class DirichletAdConfig {
    public static class Builder {
        public Builder withMediaId(long mediaId) {
            return this;
        }

        public Builder withMediaName(String mediaName) {
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder withCustomController(DirichletAdCustomController customController) {
            return this;
        }

        public DirichletAdConfig build() {
            return new DirichletAdConfig();
        }
    }
}
