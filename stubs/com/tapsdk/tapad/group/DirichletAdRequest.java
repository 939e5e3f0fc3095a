package com.tapsdk.tapad.group;

/**
 * Stand-in for the Dirichlet ad SDK's ad request; its Builder takes the values and keeps none.
 */
public class DirichletAdRequest {
    public static class Builder {
        public Builder withSpaceId(long spaceId) {
            return this;
        }

        public Builder withRewardName(String rewardName) {
            return this;
        }

        public Builder withRewardAmount(int rewardAmount) {
            return this;
        }

        public DirichletAdRequest build() {
            return new DirichletAdRequest();
        }
    }
}
