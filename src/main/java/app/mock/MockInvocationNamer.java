/*
 * Builds a readable name for a mocked call: type name, a dot, the method name, then its arguments
 * from ArgumentFormatter. Only describeInvocation does work, and it picks between the single-line
 * and long argument forms.
 */
package app.mock;

import formatting.ArgumentFormatter;

import naming.TypeNameFormatter;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.mockito.invocation.Invocation;

import descriptors.TypeDescriptor;

public class MockInvocationNamer {
    private boolean shortNamesEnabled;
    private List invocationMatchers = new LinkedList();
    private Set ignoredArgs = Collections.emptySet();

    public boolean isShortNamesEnabled() {
        return this.shortNamesEnabled;
    }

    public String describeInvocation(List list, Invocation invocation) {
        ArgumentFormatter argumentFormatter = new ArgumentFormatter();
        TypeDescriptor mockType = TypeNameFormatter.format(invocation.s());
        String methodName = invocation.getMethod().getName();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mockType);
        stringBuilder.append(".");
        stringBuilder.append(methodName);
        String description = stringBuilder.toString();
        // The single-line form is always built, because its length decides which form wins. For
        // example, Foo.bar plus (1, 2) gives 13 characters, so that form is kept.
        String singleLine = description + argumentFormatter.formatArguments(list, this);
        // The long form is used when enabled, or when a non-empty argument line exceeds 45 characters
        if (isShortNamesEnabled() || (!list.isEmpty() && singleLine.length() > 45)) {
            description = description + argumentFormatter.formatLongArguments(list, this);
        } else {
            description = singleLine;
        }
        return description;
    }
}
