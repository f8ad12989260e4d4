package app.profiles;

/**
 * One user profile: its id (0 is the main profile), its name, and whether backups leave it out.
 */
public final class ProfileEntry {
    public final int id;
    public String name;
    public boolean hidden;

    public ProfileEntry(int id, String name, boolean hidden) {
        this.id = id;
        this.name = name;
        this.hidden = hidden;
    }

    /** The stored form, "id:hidden:name"; the name may hold any character. */
    @Override
    public String toString() {
        return id + ":" + (hidden ? 1 : 0) + ":" + name;
    }

    /** Reads the stored form; null when it is not one. */
    public static ProfileEntry parse(String text) {
        String[] parts = text.split(":", 3);
        if (parts.length < 3) {
            return null;
        }
        try {
            return new ProfileEntry(Integer.parseInt(parts[0]), parts[2], "1".equals(parts[1]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
