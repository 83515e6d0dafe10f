package torveto.dtos;

/**
 * Element type of the actions' lstPublicacionDTO list.
 */
public class PublicacionDTO
{
}
