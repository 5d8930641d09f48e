/*
 * Package-private class whose one method takes a process and its builder and returns null.
 */
package app.converter.sorting;

import java.security.KeyManagementException;

final class SortingHelper {

    final KeyManagementException buildError(Process process, ProcessBuilder builder) { return null; }

}
