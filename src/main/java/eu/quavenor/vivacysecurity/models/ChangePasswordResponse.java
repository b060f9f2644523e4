/*
 * Change-password response carrying only Model's inherited code and description.
 */
package eu.quavenor.vivacysecurity.models;

public class ChangePasswordResponse extends Model {
}
