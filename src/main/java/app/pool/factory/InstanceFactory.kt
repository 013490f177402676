package app.pool.factory

/** Makes the pool's new instances: the factory package's InstanceFactory. */
typealias InstanceFactory = factory.InstanceFactory
