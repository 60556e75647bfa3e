/*
 * Mutable pair of a name and a list of strings; both fields are null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public class NamedStringList {

    public String name;

    public ArrayList<String> values;
}
