/*
 * Gives each labeler a public options field holding the wording, thresholds and debug flag it
 * reads.
 */
package com.fenterio.vmms.directions.labeling;

import com.fenterio.vmms.wayfinding.model.TurnByTurnDirectionOptions;

public abstract class BaseDirectionLabeler implements DirectionLabeler {
    public TurnByTurnDirectionOptions options;
    public BaseDirectionLabeler(TurnByTurnDirectionOptions options) {
        this.options = options;
    }

}
