package unnamed;

/**
 * Stand-in for the callback handed to AppInitializer (see there): the first commit gives it no
 * member.
 */
public class InitCallback {
}
