/*
 * Declares four empty interfaces that have no members.
 */
package entrypoint

interface ReceiverEntryPoint

interface ServiceEntryPoint

interface ActivityEntryPoint

interface WorkerEntryPoint
