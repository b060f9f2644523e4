/*
 * Final response type with only Model's inherited code and description fields.
 */
package eu.quavenor.vivacysecurity.models;

public final class ErrorResponse extends Model {
}
