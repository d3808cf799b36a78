package coroutine.runtime

/**
 * A job that can be attached to a parent job with Job.attachChild.
 */
internal interface ChildJob : Job
