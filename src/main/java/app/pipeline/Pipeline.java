package app.pipeline;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.LoadPath;

import java.util.List;

/** The decode stages that load data into a transcoded resource. */
public class Pipeline extends LoadPath {
    public Pipeline(Class dataClass, Class resourceClass, Class transcodeClass, List stages, Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, stages, listPool);
    }
}
